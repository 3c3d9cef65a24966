/*
 * Key listener that consumes key code 4, KeyEvent.KEYCODE_BACK, so back presses do not close the
 * dialog; both mode branches behave the same.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public BackKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow the back key
        switch (this.mode) {
            case 0: {
                // Returning false for other keys lets them reach the dialog's default handling.
                return keyCode == 4;
            }
            default: {
                return keyCode == 4;
            }
        }
    }
}
