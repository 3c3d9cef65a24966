package backend

import android.content.Context
import inject.InstanceProvider

/**
 * Provides a value taken from the application context that [holder] provides: [kind] 0 the
 * package name, any other kind the application context itself.
 */
class ContextModule(@JvmField val holder: Any?, private val kind: Int) : InstanceProvider {
    override fun get(): Any? {
        val context = (holder as InstanceProvider).get() as Context
        return if (kind == 0) context.packageName else context.applicationContext
    }
}
