package paywall

import android.app.Activity

/** A paywall screen that listens to store state changes while it is shown. */
interface PaywallPage {
    /** True while the page is attached and shown. */
    fun isActive(): Boolean

    /** The activity the page is shown in. */
    fun hostActivity(): Activity
}
