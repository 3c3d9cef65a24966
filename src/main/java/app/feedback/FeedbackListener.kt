package app.feedback

/** Told the rating the user gave: [logInfo] for one that asks for feedback, [logWarning] for one that does not. */
interface FeedbackListener {
    fun logInfo(x: Int)

    fun logWarning(x: Int)
}
