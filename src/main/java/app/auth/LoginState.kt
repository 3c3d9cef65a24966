package app.auth

import android.app.ProgressDialog
import android.util.Log
import app.account.settings.UserDataSync
import app.login.LoginHelper
import app.water.LoginTrigger
import com.google.android.gms.tasks.OnFailureListener

/**
 * The sign-in in progress, as the sign-in jobs see it: the same state that [LoginHelper] keeps
 * (the attempt, its "please wait" dialog and the sync to run after it).
 */
object LoginState {
    private const val TAG = "LoginState"

    @JvmStatic
    var holder: LoginTrigger?
        get() = LoginHelper.loginHandler
        set(value) {
            LoginHelper.loginHandler = value
        }

    @JvmStatic
    var loginDialog: ProgressDialog?
        get() = LoginHelper.progressDialog
        set(value) {
            LoginHelper.progressDialog = value
        }

    @JvmStatic
    var userDataSync: UserDataSync?
        get() = LoginHelper.syncHandler
        set(value) {
            LoginHelper.syncHandler = value
        }

    /** Ends a failed sign-in: logs it, closes the dialog and forgets the attempt. */
    @JvmStatic
    val iotListener: OnFailureListener = OnFailureListener { e ->
        log("Sign-in failed $e")
        try {
            val dialog = loginDialog
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        loginDialog = null
        userDataSync = null
        holder?.let {
            it.activity = null
            it.listener = null
        }
    }

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }
}
