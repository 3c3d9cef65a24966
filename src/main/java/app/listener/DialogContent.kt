package app.listener

/** Told the amount picked in the amount picker dialog: the index of the first picker and the amount. */
interface DialogContent {
    fun setAmount(type: Int, amount: Int)
}
