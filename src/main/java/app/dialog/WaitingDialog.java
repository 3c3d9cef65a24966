/*
 * Another SheetDialog for an activity, with no added members or behaviour.
 */
package app.dialog;

import android.app.Activity;

import bottomsheet.SheetDialog;

public final class WaitingDialog extends SheetDialog {

    public WaitingDialog(Activity activity) {
        super(activity);
    }
}
