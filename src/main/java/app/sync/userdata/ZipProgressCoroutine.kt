/*
 * Maps zip progress from 0 to 1 onto 10 to 60, so 0.5 gives 35.
 */
package app.sync.userdata

import androidx.core.lg.sync.ZipSyncUserDataWorker

suspend fun zipProgress(worker: ZipSyncUserDataWorker, progress: Float) {
    worker.setWorkProgress((50 * progress).toInt() + 10)//10-60
}
