package core

/** The receiver of the ongoing notification's actions while the notification service runs. */
object NotificationReceiverHelper {
    /** Log a drink from the notification. */
    const val ACTION_DRINK = "brirora.waterreminder.watertrackerapp.drinkwater.action.NOTIFICATION_DRINK"

    /** Redraw the notification (today's intake changed). */
    const val ACTION_UPDATE = "brirora.waterreminder.watertrackerapp.drinkwater.action.NOTIFICATION_UPDATE"

    @JvmField
    var receiver: NotificationActionReceiver? = null

    /** Redraws the ongoing notification while the receiver is registered. */
    @JvmStatic
    fun refresh() {
        receiver?.refresh()
    }
}
