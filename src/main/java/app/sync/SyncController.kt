package app.sync

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the report sync steps one after another on its own background [queue]. */
class SyncController(
    @JvmField val queue: TaskQueue = TaskQueue(Executors.newSingleThreadExecutor()),
) {
    /** A serial queue: each step starts when the one before it has finished, failed or not. */
    class TaskQueue(private val executor: Executor) {
        private val lock = Any()
        private var tail: Task<Any?> = Tasks.forResult(null)

        /** Queues [step], which gives a task of its own; the result follows that task. */
        @Suppress("UNCHECKED_CAST")
        fun enqueue(step: Callable<*>): Task<Any?> = synchronized(lock) {
            val next = tail.continueWithTask(executor) { step.call() as Task<Any?> }
            tail = next
            next
        }
    }

    /** The crash report files (root and report directories); null until the reporter is set up. */
    @JvmField
    var g: w6.b_2? = null

    /** Hands session reports to the report persistence; null until set up. */
    @JvmField
    var m: r6.p_2? = null

    /** Completed once the app has decided what to do with the cached reports. */
    @JvmField
    val q: com.google.android.gms.tasks.TaskCompletionSource<Void?> = com.google.android.gms.tasks.TaskCompletionSource()

    /** Whether crash data may be collected. */
    @JvmField
    var b: A9.e_2 = A9.e_2()

    /** The background executor the report steps run on. */
    @JvmField
    var e: java.util.concurrent.ExecutorService? = null

    companion object {
        /** Picks the marker files that an app exception leaves. */
        @JvmField
        val r = S3.e_2()

        /** Opens the session [sessionId]: its directory in the report store (on demand or not). */
        @JvmStatic
        fun a(store: SyncController, sessionId: String, onDemand: Boolean?) {
            val sessions = store.g?.d ?: return
            java.io.File(sessions, sessionId).mkdirs()
        }
    }
}
