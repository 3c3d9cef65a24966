package app.priority

/** How urgently the events of a transport are sent; the ordinal is the value stored. */
enum class PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
