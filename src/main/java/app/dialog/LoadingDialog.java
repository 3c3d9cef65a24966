/*
 * A SheetDialog for an activity that adds nothing to its parent.
 */
package app.dialog;

import android.app.Activity;

import bottomsheet.SheetDialog;

public final class LoadingDialog extends SheetDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
    }
}
