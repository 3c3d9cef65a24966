package policy

import android.app.Activity
import android.content.Intent
import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MyPolicyActivity

/** The privacy policy row of the general settings: opens the policy screen. */
class PrivacyItemClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, MyPolicyActivity::class.java))
    }
}
