package session

import kotlinx.coroutines.Job

/** The one pending coroutine of the app: its job, its arguments and the block it runs. */
class CoroutineSession {
    var job: Job? = null
    var args: Any? = null
    var block: (suspend () -> Unit)? = null

    companion object {
        @JvmStatic
        var instance: CoroutineSession? = null

        @JvmStatic
        fun get(): CoroutineSession = instance ?: CoroutineSession().also { instance = it }
    }
}
