package setup

import app.callback.EventStore
import app.priority.PriorityLevel
import app.transport.TransportKey
import android.util.Base64
import java.util.concurrent.Executor
import inject.InstanceProvider
import runners.WorkScheduler

/**
 * Provides the start-up task of the event transport runtime: on the runtime's executor, it plans
 * the upload of the events of every transport that has some stored.
 */
class InitializerFactory(
    private val executor: InstanceProvider?,
    private val store: InstanceProvider?,
    private val workScheduler: InstanceProvider?,
    private val guard: InstanceProvider?,
) : InstanceProvider {
    override fun get(): Any? {
        val runOn = executor!!.get() as Executor
        val events = store!!.get() as EventStore
        val scheduler = workScheduler!!.get() as WorkScheduler
        return Runnable {
            runOn.execute {
                for (key in storedKeys(events)) {
                    scheduler.schedule(key, 1)
                }
            }
        }
    }

    /** The transports that have events stored. */
    private fun storedKeys(events: EventStore): List<TransportKey> {
        val keys = ArrayList<TransportKey>()
        events.database().rawQuery(
            "SELECT backend_name, priority, extras FROM transport_contexts " +
                "WHERE _id IN (SELECT DISTINCT context_id FROM events)",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val extras = if (cursor.isNull(2)) null else Base64.decode(cursor.getString(2), Base64.DEFAULT)
                val priority = PriorityLevel.values().getOrElse(cursor.getInt(1)) { PriorityLevel.DEFAULT }
                keys.add(TransportKey(cursor.getString(0), extras, priority))
            }
        }
        return keys
    }
}
