package lookup

import androidx.fragment.app.Fragment
import host.NavigatorActivity

/** Finds the navigator screen a fragment is shown in. */
object HostLookup {
    /** The activity of [fragment] when it is a navigator, else null. */
    @JvmStatic
    fun findHost(fragment: Fragment?): NavigatorActivity? = fragment?.activity as? NavigatorActivity
}
