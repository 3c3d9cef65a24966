package app.account.settings

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.ViewBinding
import app.dialog.DrinkSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

/**
 * A Consumer class that implements the [Function1] interface to handle click actions related to reminders.
 *
 * @param mFragment The parent fragment hosting the reminder settings.
 * @param binding The view binding handed to the background job.
 * @param type The type of click action to be handled. 0 opens the reminder screen,
 *              any other value shows the drink sheet dialog.
 */
internal class ReminderLayoutAction(
    private val mFragment: ReminderCardView,
    private val binding: ViewBinding,
    private val type: Int
) :
    (Any?) -> Unit {
    /**
     * Called when a click action is performed.
     *
     * @param it The clicked view.
     */

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val linearLayout = it as LinearLayout
                ReminderActivity2.start(mFragment.activity as ComponentActivity)
                mFragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = PlaceholderFlagResetJob(binding, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val imageView = it as AppCompatImageView
                DrinkSheetDialog(mFragment.activity).show()
                mFragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OverlayFlagResetJob(binding, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
