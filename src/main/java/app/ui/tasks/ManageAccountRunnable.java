/*
 * A Function0 for ManageAccountActivity that dismisses the current dialog, then shows a new
 * MessageDialog as the loading dialog. Only when AuthSession reports a logged-in user does it run
 * AccountDataRemover with an AppHelper built from the activity and flag. dismissDialog is called
 * before setLoadingDialog replaces the stored dialog, so it acts on the previous one.
 */
package app.ui.tasks;

import app.sync.userdata.AccountDataRemover;

import app.auth.AuthSession;
import app.support2.AppHelper;
import app.dialog.MessageDialog;
import app.callback.ActivityCompanion;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import sync.SyncCompanion;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting.MySyncWorker;

// Shows a loading dialog and hands AppHelper on when AuthSession.isLoggedIn()
public final class ManageAccountRunnable implements Function0<Unit> {
    public final ManageAccountActivity activity;
    /**
     * Passed unchanged both to the AppHelper constructor and to AccountDataRemover.run.
     */
    public final boolean flag;
    
    public ManageAccountRunnable(ManageAccountActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        ActivityCompanion fileUtil = ManageAccountActivity.Companion;
        ManageAccountActivity activity = this.activity;
        boolean flag = this.flag;
        activity.dismissDialog();
        activity.setLoadingDialog(new MessageDialog(activity));
        // Shown before the login check, so the loading dialog appears whether or not the removal
        // runs.
        activity.getLoadingDialog().show();
        SyncCompanion syncCompanion = MySyncWorker.Companion;
        AppHelper helper = new AppHelper(activity, flag);
        syncCompanion.getClass();
        if (AuthSession.isLoggedIn()) {
            AccountDataRemover.run(activity, helper, flag);
        }
        return Unit.INSTANCE;
    }
}
