package picker

/** Told when the user confirms a time in a time picker: the (hour, minute) and whether it is switched on. */
interface TimePickListener {
    fun onTimePicked(time: Pair<Int, Int>, enabled: Boolean)
}
