/*
 * Works out the reminder amount for the sheet's ThemeMode and saves it. Preset modes use their own
 * amount. CUSTOM parses the typed volume, converts it with convertToMlLong and rejects values
 * outside 50 to 3000 with a toast. Accepted values travel in a LongRef shared with
 * SaveModeCoroutine, are saved on the IO dispatcher, and then go to the viewModel with the mode id
 * before the sheet closes.
 */
package app.dialog

import android.widget.Toast
import brirora.waterreminder.watertrackerapp.drinkwater.R
import app.binding2.FormBinding
import app.core.ThemeMode
import app.core.WaterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ParseInputCoroutine(
    private val sheet: ReminderSettingsDialog,
    private val binding: FormBinding
) {
    suspend fun parseInput() {
        val mode = sheet.themeMode
        var valueRef = Ref.LongRef()
        valueRef.element = mode.amount
        if (mode == ThemeMode.CUSTOM) {
            val raw = WaterUtils.instance.parseVolume(
                binding.input.text.toString()
            )
            val parsed = WaterUtils.convertToMlLong(raw)
            // Both bounds are inclusive: 50 and 3000 pass, while 49 shows the toast and returns
            // without saving or dismissing.
            if (parsed < 50L || parsed > 3000L) {
                val min = WaterUtils.formatVolume(50L)
                val max = WaterUtils.formatVolume(3000L)
                Toast.makeText(
                    sheet.context,
                    sheet.context.resources.getString(
                        R.string.settings_endpoint_auth_invalid,
                        min,
                        max
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                valueRef.element = parsed
            }
        }
        withContext(Dispatchers.IO) {
            SaveModeCoroutine(sheet, valueRef).save()
        }
        // This runs only after the IO save has finished, because withContext suspends until its
        // block completes.
        sheet.viewModel.invoke(sheet.themeMode.id, valueRef.element)
        sheet.dismiss()
    }
}
