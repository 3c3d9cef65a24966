/*
 * Runs MainActivity's startup steps one after another, each suspending until it yields a boolean:
 * an optional form, a startup dialog, MainActivity.checkAndShowDialog, and a notification
 * permission request that depends on an intent extra. Once all four results are known,
 * StartupFinishTask is launched on the IO dispatcher with a flag set only when every result was
 * false. OverlayRunnable is then posted to the window's decor view.
 */
package app.ui.tasks

import coroutines.launch
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import dialog.StartupDialog
import dialog.StartupDialogTask
import form.FormManager
import form.FormShowListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2 as Logger
import reporting.ErrorReporter
import startup.StartupState
import strings.StringDecoder
import util.PermissionHelper
import util.PermissionType
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

public class MainStartupCoroutine(
    public val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // When StartupState.showForm is false, the form step is skipped and counts as false
        // without suspending.
        val firstResult: Boolean = if (!StartupState.showForm) {
            false
        } else {
            suspendCancellableCoroutine<Boolean> { continuation ->
                StartupState.onFormResult = StartupCallback(continuation, 0)
                val formManager = FormManager.getInstance()
                val applicationContext: Context = activity.applicationContext
                try {
                    if (formManager.form != null) {
                        if (formManager.listener != null) {
                            Logger.log(StringDecoder.decode("", ""))
                        }
                        formManager.form?.show(activity, FormShowListener(formManager, applicationContext))
                    } else if (formManager.listener != null) {
                        PermissionHelper.log(StringDecoder.decode("", ""))
                    }
                } catch (e: Throwable) {
                    ErrorReporter.getInstance()
                    ErrorReporter.report(e)
                    if (formManager.listener != null) {
                        PermissionHelper.log(StringDecoder.decode("", "") + e.message)
                    }
                }
            }
        }
        Logger.log(StringDecoder.decode("", "") + firstResult)

        val secondResult: Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
            val handled = kotlin.jvm.internal.Ref.BooleanRef()
            val dialog = StartupDialog(activity, StartupDialogCallback(continuation, handled))
            val onFinished = StartupCallback(handled, 3)
            dialog.owner.lifecycleScope.launch(block = StartupDialogTask(dialog, onFinished, null))
        }
        Logger.log(StringDecoder.decode("", "") + secondResult)

        val thirdResult: Boolean = MainActivity.checkAndShowDialog(activity)
        Logger.log(StringDecoder.decode("", "") + thirdResult)

        val intent: Intent? = activity.intent
        val stringExtra = intent?.getStringExtra(StringDecoder.decode("", ""))
        val fourthResult: Boolean = if (
            stringExtra == StringDecoder.decode("", "") || stringExtra == StringDecoder.decode("", "")
        ) {
            // The fourth result is whatever the permission request returns; any other extra, or no
            // intent, gives false.
            PermissionHelper.instance.request(activity, arrayOf(PermissionType.NOTIFICATION))
        } else {
            false
        }
        Logger.log(StringDecoder.decode("", "") + fourthResult)

        // True only when every startup step returned false
        val nothingShown = !(firstResult || secondResult || thirdResult || fourthResult)
        activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = StartupFinishTask(null, activity, nothingShown))

        // Posting to the decor view runs the overlay step on the UI thread after the current work,
        // independent of the IO task launched above.
        activity.window.decorView.post(OverlayRunnable(activity, 1))
    }
}
