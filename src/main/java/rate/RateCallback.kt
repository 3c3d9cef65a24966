package rate

/** What the rate dialog reports: a rating of four or five stars goes to the store, a lower one to feedback. */
interface RateCallback {
    fun onRate(rating: Int)

    fun onFeedback(rating: Int)
}
