package app.action

import android.view.View
import app.reminder.GuideFragment
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/** Click actions of the guide pages; mode 17: the skip link of the reminder-times page. */
class GuideAction(private val target: Any, private val mode: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        if (mode == 17) {
            val host = (target as GuideFragment).activity
            if (host is NewUserGuideActivity) host.skipToLastStep()
        }
    }
}
