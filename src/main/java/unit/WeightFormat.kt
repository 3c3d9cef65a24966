package unit

import app.core.WeightUnits
import java.util.Locale
import weight.WeightPrefs

/**
 * The body weight last entered, in the weight unit chosen, to one decimal place (".0" dropped);
 * with [withUnit] the unit's short name follows.
 */
fun formatWeight(withUnit: Boolean): String {
    val unit = WeightPrefs.weightUnitValue
    val weight = WeightUnits.fromLbs(WeightPrefs.getLastInputWeight().toDouble(), unit)
    var text = String.format(Locale.getDefault(), "%.1f", weight)
    if (text.endsWith("0") && text.length > 2 && !text[text.length - 2].isDigit()) {
        text = text.substring(0, text.length - 2)
    }
    return if (withUnit) text + " " + WeightUnits.unitLabel(unit) else text
}
