package concurrent

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture

/** The pending result of a worker's startWork(). */
typealias PendingResult = ListenableFuture<ListenableWorker.Result>
