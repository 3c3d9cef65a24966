package app.dispatch

import java.util.concurrent.Executor

/**
 * Owner of a request whose outcome is handed, on [getExecutor], to the caller's [Callback].
 */
interface ExecutorOwner {

    /** Receives the outcome of a request: a result or an error. */
    interface Callback {
        fun onResult(result: Any?)

        fun onError(error: Any?)
    }

    fun getExecutor(): Executor

    fun getCallback(): Callback

    fun callback(): Callback = getCallback()

    companion object {
        /** Request code of the activities that the owner starts for a result. */
        @JvmField
        val requestCode: Int = 1
    }
}
