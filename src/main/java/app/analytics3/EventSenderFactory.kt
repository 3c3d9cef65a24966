package app.analytics3

/**
 * Returns a fresh EventSender on every call, and these instances share no state.
 */
object EventSenderFactory : () -> EventSender {

    override fun invoke(): EventSender {
        return EventSender()
    }
}
