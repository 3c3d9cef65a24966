package receiver

import brirora.waterreminder.watertrackerapp.drinkwater.receiver.DayEndWidgetReceiver

/** The app-wide receiver of the day's end (widgets and stored totals), registered once per process. */
object ScreenReceiverHolder {
    @JvmField
    var registered: Boolean = false

    @JvmField
    val receiver: DayEndWidgetReceiver = DayEndWidgetReceiver()
}
