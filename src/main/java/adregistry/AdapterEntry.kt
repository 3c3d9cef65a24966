package adregistry

import adinit.InitCallback
import android.content.Context
import com.bykv.vk.openvk.rk.rk.rk.aAs.a_2

/**
 * One ad network adapter, started from its configuration. The network's SDK is not part of this
 * build (see the stand-in of its configuration), so the adapter never starts: every callback is
 * told that it could not.
 */
class AdapterEntry(context: Context, @JvmField val config: a_2) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    private val callbacks = ArrayList<InitCallback>()

    @Synchronized
    fun addCallback(callback: InitCallback) {
        callbacks.add(callback)
        callback.onInitFinished(false, "ad network SDK not available: " + config.lG())
    }
}
