package app.analytics3

import app.fcm.FcmPrefs

/** Install values that go into the device summary that the embedded module asks for. */
object DeviceValues {
    /** The test group of this install (see [ListUtils.currentValue]). */
    @JvmStatic
    fun currentState(): Int = ListUtils.currentValue()

    /** The push token this install has stored; empty before one was received. */
    @JvmStatic
    val token: String
        get() = FcmPrefs.token
}
