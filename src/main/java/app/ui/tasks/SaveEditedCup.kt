package app.ui.tasks

import app.core.WaterUtils
import app.water.CupsDaoImpl
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity

/**
 * Saves the cup being edited with the amount shown on the screen (typed in the chosen unit,
 * kept in ml within the screen's limits), then closes the screen with the cup's id.
 */
fun saveEditedCup(activity: EditCupActivity) {
    val typed = WaterUtils.getInstance().parseVolume(activity.binding.amountInput.text.toString())
    if (typed > 0.0) {
        val amount = Math.round(WaterUtils.convertInput(typed))
        activity.cup.amount = amount.coerceIn(activity.minAmount.toLong(), activity.maxAmount.toLong())
    }
    val cup = activity.cup
    cup.id = (activity.items as CupsDaoImpl).insert(cup).toInt()
    activity.runOnUiThread(EditCupRunnable(activity, 0))
}
