/*
 * Pairs drink progress with reminder state as one snapshot held by ReminderViewModel.
 */
package app.reminder3

data class HomeUiState(
    val drinkState: DrinkProgress,
    val reminder: ReminderState,
)
