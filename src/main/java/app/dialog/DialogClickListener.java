/*
 * Click listener for the amount picker dialog: mode 0 calls confirm() on the host and any other
 * mode calls dismissPicker(), so one class can serve two buttons.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AmountPickerDialog host;

    public DialogClickListener(AmountPickerDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.host.confirm();
                return;
            }
            default: {
                this.host.dismissPicker();
                return;
            }
        }
    }
}
