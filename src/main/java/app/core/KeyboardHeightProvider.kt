package app.core

import android.app.Activity

/**
 * Follows the soft keyboard of [activity] through [KeyboardVisibilityListener] (kind 0), which
 * compares each layout's visible bottom with [lastBottom] and tells [listener] of the change.
 */
class KeyboardHeightProvider(@JvmField val activity: Activity) {
    /** The visible bottom at the last layout; -100 until one was measured. */
    @JvmField
    var lastBottom = -100

    /** Told when the keyboard shows or hides. */
    @JvmField
    var listener: Any? = null
}
