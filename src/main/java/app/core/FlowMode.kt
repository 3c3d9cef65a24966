package app.core

/**
 * The user actions that count towards the in-app prompts ([DailyGoalCheckJob] keeps one
 * counter per [kind]). The other names are the same actions as the screens call them.
 */
enum class FlowMode(@JvmField val kind: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    FOURTH(4);

    companion object {
        @JvmField
        val PRIMARY = FIRST

        @JvmField
        val SECONDARY = SECOND

        @JvmField
        val SAVE = THIRD

        @JvmField
        val CLOSE = FOURTH
    }
}
