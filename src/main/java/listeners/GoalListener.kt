package listeners

/** Told the daily goal once it is worked out. */
interface GoalListener {
    fun onGoalReady(init_value: Double)
}
