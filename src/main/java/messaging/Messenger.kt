package messaging

import app.io.ApiClient
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** An [ApiClient] whose channels can take their messages on a queue of their own. */
interface Messenger : ApiClient {
    /** A new queue, run by one background thread, for the handler of a channel. */
    fun makeTaskQueue(): Executor = Executors.newSingleThreadExecutor()
}
