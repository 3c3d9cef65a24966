package factories

import app.ui.tasks.IconPickerAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

/**
 * The lazily made list adapters of the screens: [kind] 1 the cup icon picker of [EditCupActivity],
 * 2 the attachments list of [FeedbackActivity] (the same adapter its list shows).
 */
class AdapterFactory(private val activity: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> IconPickerAdapter(activity as EditCupActivity)
        else -> (activity as FeedbackActivity).chipAdapter
    }
}
