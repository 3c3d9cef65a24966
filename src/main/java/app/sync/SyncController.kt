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
}
