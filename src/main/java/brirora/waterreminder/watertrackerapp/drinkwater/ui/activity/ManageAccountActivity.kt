/*
 * Account screen with three rows, subscription, delete account and log out, each wired through
 * AdsInitializer.setClickListener to a ManageAccountClickListener with its own index. onResume
 * logs an event on every return to the screen. Helper methods dismiss a loading dialog and delete
 * files whose names match none of the kept patterns. Once local files are cleared, another helper
 * restarts the app at SplashActivity in a fresh task.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.core.EventTracker
import app.activity.EdgeToEdgeActivity
import app.binding2.ImageLinearBinding
import app.dialog.MessageDialog
import app.ads.AdsInitializer
import app.text.TextEncoder
import app.util.AppUtils
import app.ui.tasks.ManageAccountClickListener
import app.ui.tasks.ViewBindingInflater
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.io.File
import java.util.Locale

class ManageAccountActivity : EdgeToEdgeActivity() {

    private val binding: ImageLinearBinding by ViewBindingProperty(ViewBindingInflater(1, 7) as (Any) -> ImageLinearBinding, 0)

    override fun getLayoutId(): Int {
        return R.layout.act_manage_account2
    }

    override fun initListeners() {
        with(binding) {
            AdsInitializer.setClickListener(
                itemSubscription,
                ManageAccountClickListener(this@ManageAccountActivity, 0)
            )
            AdsInitializer.setClickListener(
                itemDeleteAccount,
                ManageAccountClickListener(this@ManageAccountActivity, 1)
            )
            AdsInitializer.setClickListener(
                itemLogout,
                ManageAccountClickListener(this@ManageAccountActivity, 2)
            )
        }
    }

    /**
     * Public, so other code can assign the dialog that dismissDialog later closes.
     */
    var loadingDialog: MessageDialog? = null

    fun dismissDialog() {
        try {
            // Only a showing dialog is dismissed and cleared; one that is not showing stays
            // referenced. Errors during dismissal are swallowed.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        } catch (e: Throwable) {
        }
    }

    override fun prepareContent() {
        with(binding) {
            TextEncoder.applyInsets(topBar, true)
        }

    }

    override fun onResume() {
        super.onResume()
        EventTracker.logEvent(this, AppUtils.decode("", ""))
    }

    // 删除目录下名称不符合保留条件的文件
    fun deleteStaleFiles(file: File) {
        try {
            // listFiles gives null for a non-directory or unreadable path, and then nothing is
            // deleted. A file is kept if its lowercased name contains any of three fixed markers
            // or equals one exact name. All other files are deleted, and the first thrown error
            // ends the loop silently.
            file.listFiles()?.forEach {
                if (!it.name.lowercase(Locale.ROOT).contains(
                        AppUtils.decode("", ""), false)
                    && !it.name.lowercase(Locale.ROOT).contains(AppUtils.decode("", ""), false)
                    && !it.name.lowercase(Locale.ROOT).contains(AppUtils.decode("", ""), false)
                    && it.name != AppUtils.decode("", "")) {
                    it.delete()
                }
            }
        } catch (e: Throwable) {
        }
    }

    /** The local files were cleared: closes the progress dialog and starts the app anew. */
    fun onLocalFilesCleared() {
        dismissDialog()
        val restart = android.content.Intent(this, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so the restart
        // begins at the splash screen with an empty back stack.
        restart.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(restart)
        finish()
    }

    /**
     * The static wrapper forwards to the given activity's deleteStaleFiles.
     */
    companion object : app.callback.ActivityCompanion {
        @JvmStatic
        fun deleteStaleFiles(activity: ManageAccountActivity, file: File) = activity.deleteStaleFiles(file)
    }
}
