package navigation

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity

/** The toolbar's navigation (back) button of [activity]: goes back as the back key does. */
class NavigationClickListener(private val activity: Activity, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.onBackPressed()
        }
    }
}
