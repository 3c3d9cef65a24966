package actions

import android.view.View
import androidx.activity.ComponentActivity

/** A back button of a screen: goes back as the system back key would. */
class BackPressAction(private val activity: ComponentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
