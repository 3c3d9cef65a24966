package settings

import app.prefs.KotStoreModel

/** Which one-time guides of the water setting screen are still to be shown. */
object GuideFlags : KotStoreModel() {
    /** The mask over the cup control, shown the first time the screen opens. */
    var showCupMask: Boolean by booleanPref("show_cup_mask", true)

    override val kotprefName: String
        get() = "guide_flags"
}
