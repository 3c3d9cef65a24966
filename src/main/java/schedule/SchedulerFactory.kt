package schedule

import app.callback.EventStore
import app.transport.TransportKey
import java.util.concurrent.Executor
import inject.InstanceProvider
import payload.EventPayload
import runners.WorkScheduler
import transport.BackendRegistry

/** Provides the [EventScheduler] built from the parts the other providers give. */
class SchedulerFactory(
    private val executor: InstanceProvider?,
    private val backends: InstanceProvider?,
    private val workScheduler: InstanceProvider?,
    private val store: InstanceProvider?,
    private val guard: InstanceProvider?,
) : InstanceProvider {
    override fun get(): Any? = EventScheduler(
        executor!!.get() as Executor,
        backends!!.get() as BackendRegistry,
        workScheduler!!.get() as WorkScheduler,
        store!!.get() as EventStore,
    )
}

/**
 * Takes the events to send: on [executor], an event whose backend is registered is stored and its
 * upload planned; [schedule]'s callback gets null, or the error that kept the event from being stored.
 */
class EventScheduler(
    private val executor: Executor,
    private val backends: BackendRegistry,
    private val workScheduler: WorkScheduler,
    private val store: EventStore,
) {
    fun schedule(key: TransportKey, event: EventPayload, callback: (Exception?) -> Unit) {
        executor.execute {
            try {
                if (backends.get(key.backendName) == null) {
                    callback(IllegalArgumentException("Transport backend '${key.backendName}' is not registered"))
                } else {
                    store.persist(key, event)
                    workScheduler.schedule(key, 1)
                    callback(null)
                }
            } catch (e: Exception) {
                callback(e)
            }
        }
    }
}
