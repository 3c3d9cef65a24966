package app.analytics

/**
 * Sends the event [type] with its JSON parameters [json] through [sender]'s channel when run (posted
 * to the main thread, where the channel is used). [kind] is the slot the caller gave it.
 */
class EventSendRunnable(
    private val sender: RemoteEventSender,
    private val type: String,
    private val json: String?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        sender.sendEvent(type, json)
    }
}
