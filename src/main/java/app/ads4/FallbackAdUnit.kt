/*
 * Resolves the fallback ad unit id. It returns an empty string once isExpired is true, otherwise
 * the first value stored under the fallback server key, or the built-in fallback id when nothing
 * is stored.
 */
package app.ads4

import android.content.Context
import app.ads2.FallbackAdManager
import app.collections.CollectionUtils
import app.handler.StorageUtil
import app.usid.UsIdResolver
import app.util.AppUtils

object FallbackAdUnit : FallbackAdManager(0) {

    override fun getAdUnitId(context: Context): String {
        if (AppUtils.isExpired(context)) {
            return ""
        }

        val loadConfigMap = StorageUtil.loadConfigMap(context, UsIdResolver.getPreferenceName(), UsIdResolver.fallbackServerKey)
        return if (loadConfigMap.isNotEmpty()) {
            CollectionUtils.firstItem(loadConfigMap.values)
        } else {
            UsIdResolver.getFallbackUsId()
        }
    }

    override fun getLogTag(): String = AppUtils.decodeString("", "")

    /** This object, for callers that name it through its instance. */
    @JvmField
    val instance: FallbackAdUnit = this
}
