/*
 * Picks an ad unit id string for the current device. The two resolvers first check
 * AppUtils.isExpired, then match StorageUtil.getCountryCode against decoded country codes, load a
 * stored map from the preference file named by getPreferenceName under a chosen server key, and
 * return one of its values, or a bundled default id when the map is empty. The plain getters and
 * aliases below hand back bundled ids and keys without reading storage. Ids and keys are decoded
 * once when the object initializes; the country codes and the preference name are decoded again on
 * each call.
 */
package app.usid

import android.content.Context
import app.analytics3.ListUtils
import app.collections.CollectionUtils
import app.events.CrashFileStore
import app.handler.StorageUtil
import app.util.AppUtils

object UsIdResolver {

    @JvmField val defaultUsIdA = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdB = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdC = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdD = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdE = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdF = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdG = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdH = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdI = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdJ = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdK = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdL = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdM = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdN = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdO = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdP = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdQ = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdR = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdS = AppUtils.decodeString("", "")
    @JvmField val defaultUsIdT = AppUtils.decodeString("", "")

    /**
     * Keys looked up in the stored config map. Each resolver branch pairs a key with the default
     * one letter before it, so serverKeyF falls back to defaultUsIdE and serverKeyP to
     * defaultUsIdO.
     */
    @JvmField val serverKeyA = AppUtils.decodeString("", "")
    @JvmField val serverKeyB = AppUtils.decodeString("", "")
    @JvmField val serverKeyC = AppUtils.decodeString("", "")
    @JvmField val serverKeyD = AppUtils.decodeString("", "")
    @JvmField val serverKeyE = AppUtils.decodeString("", "")
    @JvmField val serverKeyF = AppUtils.decodeString("", "")
    @JvmField val serverKeyG = AppUtils.decodeString("", "")
    @JvmField val serverKeyH = AppUtils.decodeString("", "")
    @JvmField val serverKeyI = AppUtils.decodeString("", "")
    @JvmField val serverKeyJ = AppUtils.decodeString("", "")
    @JvmField val serverKeyK = AppUtils.decodeString("", "")
    @JvmField val serverKeyL = AppUtils.decodeString("", "")
    @JvmField val serverKeyM = AppUtils.decodeString("", "")
    @JvmField val serverKeyN = AppUtils.decodeString("", "")
    @JvmField val serverKeyO = AppUtils.decodeString("", "")
    @JvmField val serverKeyP = AppUtils.decodeString("", "")
    @JvmField val serverKeyQ = AppUtils.decodeString("", "")
    @JvmField val serverKeyR = AppUtils.decodeString("", "")
    @JvmField val serverKeyS = AppUtils.decodeString("", "")
    @JvmField val serverKeyT = AppUtils.decodeString("", "")
    @JvmField val serverKeyU = AppUtils.decodeString("", "")
    @JvmField val serverKeyV = AppUtils.decodeString("", "")
    @JvmField val serverKeyW = AppUtils.decodeString("", "")
    @JvmField val serverKeyX = AppUtils.decodeString("", "")
    @JvmField val serverKeyY = AppUtils.decodeString("", "")
    @JvmField val serverKeyZ = AppUtils.decodeString("", "")

    /**
     * Kotlin runs this once, on first access to UsIdResolver, after the properties above and
     * before those below. Any resolver call or Java read of a field therefore sets
     * CrashFileStore.enabled as a side effect.
     */
    init {
        CrashFileStore.enabled = true
    }

    /**
     * Every loadConfigMap call in both resolvers reads from this one preference name, so changing
     * it moves where all stored ids are read from.
     */
    @JvmStatic
    fun getPreferenceName(): String = AppUtils.decodeString("", "")

    // Each branch reads the stored map for its key and falls back to the bundled id when it is empty.
    @JvmStatic
    fun getUsIdByRegion(context: Context): String {
        // Expiry takes precedence over any stored or bundled id; callers get an empty string and
        // must treat it as no id.
        if (AppUtils.isExpired(context)) return ""
        
        // The country code is compared with each decoded code in order, and the first equal branch
        // wins; a code matching none goes to else. For example, a code equal to the first decoded
        // code with ListUtils.isEnabled true reads serverKeyF and returns the value
        // CollectionUtils.firstItem takes from the map's values, or defaultUsIdE if the map has no
        // entries.
        return when (StorageUtil.getCountryCode(context)) {
            AppUtils.decodeString("", "") -> {
                // ListUtils.isEnabled is checked on each call, so one country can get ids from two
                // different key sets depending on that state at the moment of the call.
                if (ListUtils.isEnabled()) {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyF)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdE }
                } else {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyK)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdJ }
                }
            }
            AppUtils.decodeString("", "") -> {
                if (ListUtils.isEnabled()) {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyG)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdF }
                } else {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyL)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdK }
                }
            }
            AppUtils.decodeString("", "") -> {
                if (ListUtils.isEnabled()) {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyH)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdG }
                } else {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyM)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdL }
                }
            }
            AppUtils.decodeString("", "") -> {
                if (ListUtils.isEnabled()) {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyI)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdH }
                } else {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyN)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdM }
                }
            }
            else -> {
                // Unmatched countries use serverKeyE with defaultUsIdD when enabled, otherwise
                // serverKeyJ with defaultUsIdI.
                if (ListUtils.isEnabled()) {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyE)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdD }
                } else {
                    StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyJ)
                        .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdI }
                }
            }
        }
    }

    /**
     * Same shape as getUsIdByRegion but without the ListUtils check, so each country maps to
     * exactly one key and default: serverKeyQ to T for the four decoded codes, and serverKeyP with
     * defaultUsIdO otherwise.
     */
    @JvmStatic
    fun getUsIdByCarrier(context: Context): String {
        if (AppUtils.isExpired(context)) return ""
        
        return when (StorageUtil.getCountryCode(context)) {
            AppUtils.decodeString("", "") -> {
                StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyQ)
                    .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdP }
            }
            AppUtils.decodeString("", "") -> {
                StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyR)
                    .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdQ }
            }
            AppUtils.decodeString("", "") -> {
                StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyS)
                    .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdR }
            }
            AppUtils.decodeString("", "") -> {
                StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyT)
                    .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdS }
            }
            else -> {
                StorageUtil.loadConfigMap(context, getPreferenceName(), serverKeyP)
                    .let { if (it.isNotEmpty()) CollectionUtils.firstItem(it.values) else defaultUsIdO }
            }
        }
    }

    // Ad unit ids of the single-unit formats, and the server keys under which updated ids are
    // stored; each id is used when its key has no stored value.
    @JvmField val appOpenServerKey = serverKeyA
    /**
     * These reuse serverKeyA to D, U and V, none of which either resolver reads, so lookups under
     * these keys never collide with the region or carrier keys.
     */
    @JvmField val legacyAppOpenServerKey = serverKeyB
    @JvmField val fallbackServerKey = serverKeyC
    @JvmField val nativeServerKey = serverKeyD
    @JvmField val interstitialServerKey = serverKeyU
    @JvmField val legacyInterstitialServerKey = serverKeyV

    /**
     * interstitialUsId1 reuses defaultUsIdT, which neither resolver returns; the other five ids
     * are decoded here, after the init block has run.
     */
    @JvmField val interstitialUsId1 = defaultUsIdT
    @JvmField val interstitialUsId2 = AppUtils.decodeString("", "")
    @JvmField val interstitialUsId3 = AppUtils.decodeString("", "")
    @JvmField val legacyInterstitialUsId1 = AppUtils.decodeString("", "")
    @JvmField val legacyInterstitialUsId2 = AppUtils.decodeString("", "")
    @JvmField val legacyInterstitialUsId3 = AppUtils.decodeString("", "")

    /**
     * Returns the bundled id directly; unlike the resolvers, it checks neither isExpired nor any
     * stored map.
     */
    @JvmStatic
    fun getAppOpenUsId(): String = defaultUsIdA

    @JvmStatic
    fun getLegacyAppOpenUsId(): String = defaultUsIdB

    @JvmStatic
    fun getFallbackUsId(): String = defaultUsIdC

    /**
     * Neither resolver returns defaultUsIdN, so this id does not depend on the country or on
     * stored config.
     */
    @JvmStatic
    fun getNativeUsId(): String = defaultUsIdN
}
