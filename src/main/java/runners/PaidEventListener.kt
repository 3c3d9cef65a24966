package runners

import app.guard.LockedSection
import app.transport.TransportKey
import payload.EventPayload
import request.RequestExecutor

/** Under the store's lock: stores [event] for [key] and schedules its upload. */
class PaidEventListener(
    private val executor: RequestExecutor,
    private val key: TransportKey,
    private val event: EventPayload?,
) : LockedSection {
    override fun execute(): Any? {
        executor.eventStore.persist(key, event)
        executor.workScheduler.schedule(key, 1)
        return null
    }
}
