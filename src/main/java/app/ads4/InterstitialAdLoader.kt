/*
 * Supplies the ordered interstitial ad unit ids that InterstitialAdLoaderBase steps through by
 * adUnitIndex. The first-launch flag selects the legacy or the current server key. Stored server
 * values are used when present; otherwise three built-in ids are added in order. An expired state
 * yields an empty map.
 */
package app.ads4

import android.content.Context
import app.events.CrashFileStore
import app.handler.StorageUtil
import app.support2.ConfigKey
import app.usid.UsIdResolver
import app.util.AppUtils

object InterstitialAdLoader : InterstitialAdLoaderBase(0) {

    override fun getTag(): String = AppUtils.decodeString("", "")

    override fun getAdUnitIds(context: Context): LinkedHashMap<ConfigKey, String> {
        val useLegacyConfig = app.core.LaunchState.firstLaunch
        val adUnitIds: LinkedHashMap<ConfigKey, String>

        if (AppUtils.isExpired(context)) {
            adUnitIds = LinkedHashMap()
        } else if (useLegacyConfig) {
            adUnitIds = StorageUtil.loadConfigMap(context, UsIdResolver.getPreferenceName(), UsIdResolver.legacyInterstitialServerKey)

            if (adUnitIds.isEmpty()) {
                adUnitIds.put(ConfigKey(26), UsIdResolver.legacyInterstitialUsId1)
                adUnitIds.put(ConfigKey(26), UsIdResolver.legacyInterstitialUsId2)
                adUnitIds.put(ConfigKey(26), UsIdResolver.legacyInterstitialUsId3)
            }
        } else {
            val firstUsId = UsIdResolver.interstitialUsId1
            // Only the current configuration records its first built-in id in
            // CrashFileStore.adUnitId, and it does so even when stored server ids replace that id.
            CrashFileStore.adUnitId = firstUsId

            adUnitIds = StorageUtil.loadConfigMap(context, UsIdResolver.getPreferenceName(), UsIdResolver.interstitialServerKey)

            if (adUnitIds.isEmpty()) {
                adUnitIds.put(ConfigKey(26), firstUsId)
                adUnitIds.put(ConfigKey(26), UsIdResolver.interstitialUsId2)
                adUnitIds.put(ConfigKey(26), UsIdResolver.interstitialUsId3)
            }
        }

        AppUtils.decodeString("", "")
        return adUnitIds
    }

    /** This object, for callers that name it through its instance. */
    @JvmField
    val instance: InterstitialAdLoader = this
}
