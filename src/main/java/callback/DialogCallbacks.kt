package callback

/**
 * Holds what a settings dialog needs once the user confirms it: the scope that runs the save
 * job, the activity and the settings handler. [variant] tells which dialog the holder serves
 * (7: weight dialog, read by ClickAction; 6: day-start dialog, which passes row, handler and
 * activity in that order).
 */
class DialogCallbacks(
    @JvmField val lifecycleOwner: Any?,
    @JvmField val activity: Any?,
    @JvmField val handler: Any?,
    @JvmField val variant: Int
)
