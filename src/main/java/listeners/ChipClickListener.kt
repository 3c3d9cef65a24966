package listeners

import android.view.View
import android.view.ViewGroup
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

/**
 * A reason chip of the feedback screen: a click chooses or unchooses the reason at the chip's place
 * in its group and works out again whether the feedback can be sent.
 */
class ChipClickListener(private val activity: FeedbackActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val group = v.parent as? ViewGroup ?: return
        val index = group.indexOfChild(v)
        val model = activity.viewModel
        val states = model.reasonStates.value.toMutableList()
        if (index !in states.indices) return
        states[index] = !states[index]
        v.isSelected = states[index]
        model.reasonStates.value = states
        model.refresh()
    }
}
