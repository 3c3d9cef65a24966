package diskspace

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows a low-disk-space dialog on an activity when free space on the data
 * partition is 10 MB or less.
 */
class DiskSpaceNotifier {

    /** Set while a check or dialog is in progress, so only one runs at a time. */
    val dialogShowing: AtomicBoolean = AtomicBoolean(false)

    /** The dialog currently shown, if any. */
    var dialog: AlertDialog? = null

    /**
     * Displays the dialog. Must be called on the main thread. The dialog is only
     * shown if the activity is alive and, for a [LifecycleOwner], at least STARTED;
     * otherwise [dialogShowing] is reset.
     */
    fun showDialog(
        activity: Activity,
        freeSpaceText: String,
        @StringRes message: Int,
        @StringRes buttonText: Int,
    ) {
        val owner = activity as? LifecycleOwner
        if (activity.isFinishing || activity.isDestroyed) {
            dialogShowing.set(false)
            return
        }
        if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            dialogShowing.set(false)
            return
        }
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(message, freeSpaceText))
        builder.setCancelable(false)
        builder.setPositiveButton(buttonText) { dialog, _ ->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
        dialog = alert

        // Only lifecycle owners can be observed.
        owner?.lifecycle?.addObserver(FullScreenCallback(this))
    }

    /**
     * Reads the free space and shows the low-space dialog if it is 10 MB or less.
     *
     * @param activity the foreground activity that will own the dialog.
     * @return `false` if a check is already in progress or free space is above the threshold.
     */
    suspend fun checkAndNotify(
        activity: Activity,
        dialogMsgResId: Int,
        positiveBtnText: Int,
    ): Boolean {
        if (!dialogShowing.compareAndSet(false, true)) {
            return false
        }
        val freeSpaceMb = withContext(Dispatchers.IO) {
            FreeSpaceReader.readFreeSpace()
        }

        if (freeSpaceMb > 10f) {
            dialogShowing.set(false)
            return false
        }

        return withContext(Dispatchers.Main.immediate) {
            showDialog(
                activity = activity,
                freeSpaceText = freeSpaceMb.toInt().toString(),
                message = dialogMsgResId,
                buttonText = positiveBtnText,
            )
            true
        }
    }
}
