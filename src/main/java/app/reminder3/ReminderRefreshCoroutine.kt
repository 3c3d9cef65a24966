/*
 * Replaces only the reminder part of ReminderViewModel's state with the next pending reminder,
 * formatted by toDisplayState.
 */
package app.reminder3

import app.reminder3.ReminderViewModel.Companion.toDisplayState
import app.util.AppUtils
import com.android.waterplan.utils.ReminderUtils
import kotlinx.coroutines.flow.update
import logging.AppLogger

/** Puts the next pending reminder into the state of [ReminderViewModel]. */
internal class ReminderRefreshCoroutine(
    private val viewModel: ReminderViewModel,
) {
    suspend fun refresh() {
        try {
            // A null or sound-enabled reminder returns early and keeps the previous reminder
            // state; ReminderLoadCoroutine.load would give EMPTY in that case.
            val reminder = ReminderUtils.nextReminder() ?: return
            if (reminder.soundEnabled) return
            viewModel.mutableState.update { it.copy(reminder = toDisplayState(viewModel, reminder)) }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the state stays unchanged.
            AppLogger.error(e, AppUtils.decodeString("", ""))
        }
    }
}
