package app.action

import android.view.View
import app.reminder.UserGuideFragment2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/** Click actions of the guide pages; mode 16: the skip link of the reminder-style page. */
class GuideClickAction(private val target: Any, private val mode: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        if (mode == 16) {
            val host = (target as UserGuideFragment2).activity
            if (host is NewUserGuideActivity) host.skipToLastStep()
        }
    }
}
