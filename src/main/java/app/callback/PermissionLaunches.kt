package app.callback

import androidx.fragment.app.Fragment

/**
 * The permission requests that fragments started and that wait for their answer, oldest first:
 * [launched] holds the id ("who") of each requesting fragment, [fragments] maps each id to its
 * fragment. The answers come back in the order the requests were made.
 */
class PermissionLaunches {
    @JvmField
    val launched: java.util.ArrayDeque<String> = java.util.ArrayDeque()

    @JvmField
    val fragments: MutableMap<String, Fragment> = HashMap()

    /** The fragment with the id [who], while it is still added to its screen; else null. */
    fun findFragmentByWho(who: String): Fragment? = fragments[who]?.takeIf { it.isAdded }
}
