/*
 * A FullScreenDialog for an activity that adds nothing to its parent.
 */
package app.dialog;

import android.app.Activity;

public final class OptionDialog extends FullScreenDialog {

    public OptionDialog(Activity activity) {
        super(activity);
    }
}
