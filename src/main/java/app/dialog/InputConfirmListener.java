/*
 * Click handler for the text input dialog: mode 0 passes the typed text to whichever listeners the
 * dialog has set, and any other mode just dismisses it.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.core.WaterUtils;

public final class InputConfirmListener implements View.OnClickListener {
    public final int mode;
    public final TextInputDialog dialog;

    public InputConfirmListener(TextInputDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TextInputDialog dialog = this.dialog;
                ValueInputCallback cb = dialog.listener;
                // The numeric callback gets the text parsed into a volume by WaterUtils and does
                // not close the dialog itself.
                if (cb != null) {
                    String raw = ((EditText) dialog.binding.input).getText().toString();
                    double parsed = WaterUtils.Companion.getInstance().parseVolume(raw);
                    cb.onValueConfirmed(dialog, parsed);
                }
                kotlin.jvm.functions.Function1<kotlin.Pair<String, String>, kotlin.Unit> done = dialog.completionListener;
                // The completion listener gets the raw text and the unit label as a pair, and only
                // this path dismisses the dialog, so with just the numeric callback set the dialog
                // stays open.
                if (done != null) {
                    String amount = ((EditText) dialog.binding.input).getText().toString();
                    done.invoke(new kotlin.Pair<>(amount, dialog.binding.getUnit().getText().toString()));
                    dialog.dismiss();
                }
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
