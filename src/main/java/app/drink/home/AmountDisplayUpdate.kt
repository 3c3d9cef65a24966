/*
 * Refreshes the home screen's water display after a 100 ms pause: it recalculates the water level,
 * formats the amount with English number symbols into the volume text and logs it, then copies the
 * water view's percentage and wave offset onto the level label and the percent text. The pause is
 * a suspending delay, so run must be called from a coroutine.
 */
package app.drink.home

import app.core.DrinkUnit
import logging.AppLogger
import app.util.AppUtils
import app.water.AppPreferences
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * After a short delay, refreshes the water level and shows the given amount and the fill percentage.
 */
class AmountDisplayUpdate(
    private val fragment: DrinkHomeFragment,
    private val amount: Double,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(100L)
        with(fragment) {
            updateWaterLevel()
            // The pattern is picked by the selected unit tab, and English symbols keep a dot as
            // the decimal separator whatever the device locale is.
            val decimalFormat = when (AppPreferences.selectedTab) {
                DrinkUnit.ML.value -> DecimalFormat(AppUtils.decodeString("", ""), DecimalFormatSymbols(Locale.ENGLISH))
                DrinkUnit.FL_OZ.value -> DecimalFormat(AppUtils.decodeString("", ""), DecimalFormatSymbols(Locale.ENGLISH))
                else -> DecimalFormat(AppUtils.decodeString("", ""), DecimalFormatSymbols(Locale.ENGLISH))
            }
            val formattedAmount = decimalFormat.format(amount)
            binding.waterVolume.text = formattedAmount
            AppLogger.logger.logDebug("${AppUtils.decodeString("", "")}$formattedAmount")
            val percentage = binding.waterView.percentage
            val textViewWaterLevelLabel = binding.waterLevelLabel
            // The level label takes the wave's vertical offset, so it moves up and down with the
            // drawn water.
            textViewWaterLevelLabel.translationY = binding.waterView.waveTranslationY
            textViewWaterLevelLabel.text = "$percentage%"
            binding.tvPercent.text = "($percentage${AppUtils.decodeString("", "")}"
        }
    }
}
