package setting

/** Hears the clicks on the rows of a settings list. */
interface EventListener {
    /** The row with this id was clicked. */
    fun onItemClick(id: Int)
}
