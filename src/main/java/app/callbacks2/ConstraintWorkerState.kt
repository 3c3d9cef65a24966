package app.callbacks2

import androidx.work.ListenableWorker
import futures.ResultFuture

/**
 * The state of a worker that runs its delegate only while its constraints hold: [future] gets the
 * delegate's result, or a retry when [areConstraintsUnmet] was set meanwhile (guarded by [lock]).
 */
class ConstraintWorkerState {
    val lock = Any()

    @Volatile
    var areConstraintsUnmet = false

    val future = ResultFuture<ListenableWorker.Result>()
}
