/*
 * Stores the sheet's mode id in AppPreferences.maxDrinks. Only for CUSTOM does it also store the
 * shared LongRef value in lastUpdateTime.
 */
package app.dialog

import app.core.ThemeMode
import app.water.AppPreferences
import kotlin.jvm.internal.Ref

class SaveModeCoroutine(
    private val sheet: ReminderSettingsDialog,
    private val valueRef: Ref.LongRef
) {
    suspend fun save() {
        AppPreferences.maxDrinks = sheet.themeMode.id
        if (sheet.themeMode == ThemeMode.CUSTOM) {
            AppPreferences.lastUpdateTime = valueRef.element
        }
    }
}
