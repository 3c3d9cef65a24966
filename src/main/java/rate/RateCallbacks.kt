package rate

import android.app.Activity
import android.content.DialogInterface
import app.core.PermissionResultBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The answer to the rate dialog opened from [activity] ([kind] 16: the settings screen): a yes
 * opens the store's in-app review, any other answer just closes the dialog.
 */
class RateCallbacks(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (which != DialogInterface.BUTTON_POSITIVE) return
        CoroutineScope(Dispatchers.Main).launch(block = PermissionResultBlock(true, activity, null))
    }
}
