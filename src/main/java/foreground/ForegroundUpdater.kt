package foreground

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import futures.ResultFuture

/** Asks [worker] for its foreground info unless [future] (the work's own outcome) was cancelled. */
class ForegroundUpdater(val worker: ListenableWorker) {
    val future = ResultFuture<ForegroundInfo?>()
}
