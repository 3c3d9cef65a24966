/*
 * Supplies the app-open ad unit id to the shared app-open base class, using the first-launch flag
 * to choose between the legacy and the current configuration. A server value stored in
 * preferences, when present, overrides the built-in default id from UsIdResolver.
 */
package app.ads4

import android.content.Context
import app.ads2.AppOpenAdBase
import app.collections.CollectionUtils
import app.collections.MapUtils
import app.handler.StorageUtil
import app.support2.ConfigKey
import app.usid.UsIdResolver
import app.util.AppUtils

object AppOpenAdLoader : AppOpenAdBase(0) {

    override fun getPlacementId(context: Context): String {
        val useLegacyConfig = app.core.LaunchState.firstLaunch
        val adUnits: LinkedHashMap<ConfigKey, String>
        if (AppUtils.isExpired(context)) {
            adUnits = LinkedHashMap<ConfigKey, String>()
        } else {
            adUnits = LinkedHashMap<ConfigKey, String>()
            if (useLegacyConfig) {
                AppUtils.decodeString("", "")
                val key = ConfigKey(26)
                var adMobId = UsIdResolver.getLegacyAppOpenUsId()
                val loadedIds = StorageUtil.loadConfigMap(
                    context, UsIdResolver.getPreferenceName(), UsIdResolver.legacyAppOpenServerKey
                )
                // Only the first stored value is used; when nothing is stored, the legacy default
                // id is kept.
                if (loadedIds.isNotEmpty()) {
                    adMobId = CollectionUtils.firstItem(loadedIds.values)
                }
                adUnits.put(key, adMobId)
            } else {
                AppUtils.decodeString("", "")
                val key = ConfigKey(26)
                var adMobId = UsIdResolver.getAppOpenUsId()
                val loadedIds = StorageUtil.loadConfigMap(
                    context, UsIdResolver.getPreferenceName(), UsIdResolver.appOpenServerKey
                )
                // Same rule as the legacy branch: the first stored value replaces the current
                // default id.
                if (loadedIds.isNotEmpty()) {
                    adMobId = CollectionUtils.firstItem(loadedIds.values)
                }
                adUnits.put(key, adMobId)
            }
        }
        AppUtils.decodeString("", "")
        // Either non-expired branch leaves exactly one entry in the map, so element 0 is that id.
        return MapUtils.toTimeValues(adUnits)[0].value as String
    }

    override fun getTag(): String = AppUtils.decodeString("", "")

    /** This object, for callers that name it through its instance. */
    @JvmField
    val instance: AppOpenAdLoader = this
}
