package app.bridge

import androidx.fragment.app.Fragment
import java.util.ArrayDeque
import java.util.UUID

/**
 * The fragments that started an intent sender for a result, oldest first; the result goes back
 * to the fragment through its [LaunchedFragmentInfo.who] key.
 */
class LaunchedFragmentQueue {
    val launchedFragments = ArrayDeque<LaunchedFragmentInfo>()
    private val fragments = HashMap<String, Fragment>()

    /** Records that [fragment] launched an intent sender with [requestCode]. */
    fun launched(fragment: Fragment, requestCode: Int): LaunchedFragmentInfo {
        val who = fragments.entries.firstOrNull { it.value === fragment }?.key ?: UUID.randomUUID().toString()
        fragments[who] = fragment
        val info = LaunchedFragmentInfo(who, requestCode)
        launchedFragments.addLast(info)
        return info
    }

    /** The fragment recorded under [who], while it is still attached. */
    fun findByWho(who: String): Fragment? {
        val fragment = fragments[who] ?: return null
        if (!fragment.isAdded) {
            fragments.remove(who)
            return null
        }
        return fragment
    }
}

/** One launch: the launching fragment's key and the request code it asked with. */
class LaunchedFragmentInfo(val who: String, val requestCode: Int)
