package drink

/** How a drink was logged; [label] names it in the log. */
enum class DrinkAction {
    /** The user drank the chosen cup. */
    ADD;

    val label: String
        get() = name.lowercase()
}
