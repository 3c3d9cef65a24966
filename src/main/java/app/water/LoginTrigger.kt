package app.water

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * One sign-in attempt: the [activity] it runs from, the [listener] told of its result and the
 * [scope] its work runs in. [kind] tells which sign-in it is.
 */
class LoginTrigger(val kind: Int) {
    var activity: Activity? = null
    var listener: Any? = null
    val scope: Lazy<CoroutineScope> = lazy { MainScope() }

    companion object {
        /** The sign-in client, made once and shared by all attempts. */
        @JvmStatic
        var client: Any? = null
    }
}
