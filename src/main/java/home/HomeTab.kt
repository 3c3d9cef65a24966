package home

/** The tabs of the main screen; [id] is the tab's position. */
enum class HomeTab(@JvmField val id: Int) {
    HOME(0)
}
