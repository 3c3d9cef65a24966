/*
 * Native ad unit whose id comes from the stored native server key, falling back to
 * UsIdResolver.getNativeUsId; the id is empty once isExpired is true. Its initializer sets extra
 * to a new object and sends events through AdEventRouter(2).
 */
package app.ads4

import android.content.Context
import app.ads2.NativeAdManager
import app.collections.CollectionUtils
import app.handler.StorageUtil
import app.usid.UsIdResolver
import app.util.AppUtils

object ServerKeyAdUnit : NativeAdManager(0) {

    init {
        AppUtils.decodeString("", "")
        extra = Any()
        listener = AdEventRouter(2)
    }

    override fun getPlacementId(context: Context): String {
        val id: String
        if (AppUtils.isExpired(context)) {
            id = ""
        } else {
            val preferenceName = UsIdResolver.getPreferenceName()
            val serverKey = UsIdResolver.nativeServerKey
            val loadedIds = StorageUtil.loadConfigMap(context, preferenceName, serverKey)

            // When several ids are stored, only the first in map order is used.
            id = if (loadedIds.isNotEmpty()) {
                CollectionUtils.firstItem(loadedIds.values)
            } else {
                UsIdResolver.getNativeUsId()
            }
        }
        return id
    }

    override fun getTag(): String = AppUtils.decodeString("", "")

    /** This object, for callers that name it through its instance. */
    @JvmField
    val instance: ServerKeyAdUnit = this
}
