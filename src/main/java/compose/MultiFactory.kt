package compose

import android.util.Log
import app.transport.TransportKey
import inject.InstanceProvider
import runners.WorkScheduler

/**
 * Provides one of two parts of the event transport runtime, by [kind]:
 * 14, the work scheduler (from the context, the event store and the clock);
 * 9, the runtime (from the scheduler, the uploader and the start-up task, which it runs).
 */
class MultiFactory(
    private val first: InstanceProvider?,
    private val second: InstanceProvider?,
    private val third: InstanceProvider?,
    private val kind: Int,
) : InstanceProvider {
    override fun get(): Any? = when (kind) {
        14 -> NoUploadWorkScheduler()
        else -> {
            (third!!.get() as Runnable).run()
            EventRuntime(first!!.get(), second!!.get())
        }
    }
}

/**
 * The work scheduler of this build: the upload service of Firebase datatransport is not part of
 * it, so no upload is planned and the events stay in the store.
 */
class NoUploadWorkScheduler : WorkScheduler {
    override fun schedule(key: TransportKey, attempt: Int) {
        Log.w("WorkScheduler", "No upload service: events for ${key.backendName} stay stored (attempt $attempt)")
    }
}

/** The event transport runtime: its [scheduler] takes events, its [uploader] sends stored ones. */
class EventRuntime(val scheduler: Any?, val uploader: Any?)
