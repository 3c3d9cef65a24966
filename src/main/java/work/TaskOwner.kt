package work

import futures.ResultFuture

/** Owns one running task; [resultFuture] completes (or is cancelled) with the task's outcome. */
class TaskOwner {
    val resultFuture = ResultFuture<Any?>()
}
