package app.ui.tasks;

import com.facebook.appevents.k_2;

import auth.AuthSession;
import config.AppHelper;
import app.dialog.MessageDialog;
import files.FileUtil;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import sync.SyncCompanion;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting.MySyncWorker;

// Shows a loading dialog and hands AppHelper on when AuthSession.isLoggedIn()
public final class ManageAccountRunnable implements Function0<Unit> {
    public final ManageAccountActivity activity;
    public final boolean flag;
    
    public ManageAccountRunnable(ManageAccountActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        FileUtil fileUtil = ManageAccountActivity.fileUtil;
        ManageAccountActivity activity = this.activity;
        boolean flag = this.flag;
        activity.dismissDialog();
        activity.loadingDialog = new MessageDialog(activity);
        activity.loadingDialog.show();
        SyncCompanion syncCompanion = MySyncWorker.Companion;
        AppHelper helper = new AppHelper(activity, flag);
        syncCompanion.getClass();
        if (AuthSession.isLoggedIn()) {
            k_2.b(activity, helper);
        }
        return Unit.INSTANCE;
    }
}
