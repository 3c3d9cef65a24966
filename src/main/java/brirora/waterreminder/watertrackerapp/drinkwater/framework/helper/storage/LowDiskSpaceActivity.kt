package brirora.waterreminder.watertrackerapp.drinkwater.framework.helper.storage

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Tells the user that the device is almost out of space (see [diskspace.DiskSpaceChecker], which
 * starts it with the free megabytes, the message and the button text). The button closes it.
 */
class LowDiskSpaceActivity : AppCompatActivity() {

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val freeSpaceMb = intent.getFloatExtra(strings.StringDecoder.decode("", ""), 0f)
        val messageResId = intent.getIntExtra(strings.StringDecoder.decode("", ""), 0)
        val buttonResId = intent.getIntExtra(strings.StringDecoder.decode("", ""), 0)
        if (messageResId == 0 || buttonResId == 0) {
            finish()
            return
        }
        dialog = AlertDialog.Builder(this)
            .setMessage(getString(messageResId, freeSpaceMb.toInt().toString()))
            .setCancelable(false)
            .setPositiveButton(buttonResId) { d, _ ->
                d.dismiss()
                finish()
            }
            .show()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
}
