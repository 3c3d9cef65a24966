package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

/** Request codes of the screens that are opened for a result. */
object RequestCode {
    /** [AddCupsActivity], opened from [MyCupsActivity] to add a cup. */
    const val REQUEST_ADD_CUPS = 1001
}
