package diskspace

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Closes the low-space dialog of [notifier] when the screen that shows it is destroyed. */
class FullScreenCallback(private val notifier: DiskSpaceNotifier) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        try {
            notifier.dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifier.dialog = null
        notifier.dialogShowing.set(false)
    }
}
