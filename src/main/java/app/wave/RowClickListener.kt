package app.wave

/** Set on a reminder time row to take over its clicks from the row's own time picker. */
interface RowClickListener
