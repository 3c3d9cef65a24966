package wrap

import android.content.Context
import inject.InstanceProvider
import persistence.SchemaManager

/** Provides the helper of the events database, in the application context that [contextProvider] provides. */
class ContextAdapter(private val contextProvider: InstanceProvider?, private val kind: Int) : InstanceProvider {
    override fun get(): Any? {
        val context = contextProvider!!.get() as Context
        return SchemaManager(context, DB_NAME, SchemaManager.SCHEMA_VERSION)
    }

    companion object {
        const val DB_NAME = "com.google.android.datatransport.events"
    }
}
