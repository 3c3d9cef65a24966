package actions

import android.content.Context
import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink

/**
 * A click listener that keeps the [context] it was made in; [kind] 2: the highlighted drink
 * control of [BeginnerMaskWaterSettingDrink] was tapped: run the guide's action and close the mask.
 */
class ContextClickListener(private val kind: Int, val context: Context, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val mask = target as BeginnerMaskWaterSettingDrink
                mask.actionClickListener?.invoke()
                mask.hide()
            }
        }
    }
}
