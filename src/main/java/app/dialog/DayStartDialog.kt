package app.dialog

/** The settings dialog that picks the hour a day starts: a number picker over the day-start values. */
typealias DayStartDialog = NumberPickerDialog
