package app.handler

import android.database.sqlite.SQLiteOpenHelper
import app.callback.EventStore
import inject.InstanceProvider

/**
 * Provides the store of the events waiting to be sent, on the database that [helperProvider]
 * provides; [packageNameProvider] provides the app's package name the events are stored under.
 */
class PairFactory(
    private val helperProvider: InstanceProvider?,
    private val packageNameProvider: InstanceProvider?,
) : InstanceProvider {
    override fun get(): Any? =
        EventStore(helperProvider!!.get() as SQLiteOpenHelper, EventStore.Config(LOAD_BATCH_SIZE))

    companion object {
        /** How many events one load reads at most. */
        const val LOAD_BATCH_SIZE = 200
    }
}
