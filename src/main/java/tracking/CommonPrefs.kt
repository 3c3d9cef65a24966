/*
 * Opens the private "common_sp" preferences with the application context that appIdSupplier
 * supplies lazily on first use.
 */
package tracking

import android.content.Context
import android.content.SharedPreferences

object CommonPrefs {
    private val contextLazy by lazy(IdSupplier.appIdSupplier)

    fun getPrefs(): SharedPreferences {
        return (contextLazy as Context).getSharedPreferences("common_sp", Context.MODE_PRIVATE)
    }
}
