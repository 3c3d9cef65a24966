package com.android.waterplan.utils

import android.annotation.SuppressLint
import android.os.Build

/** Tells which vendor ROM the device runs, for the vendor-specific workarounds. */
object RomInfoUtils {

    @JvmStatic
    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

    @JvmStatic
    fun isHuawei(): Boolean =
        Build.MANUFACTURER.equals("huawei", ignoreCase = true) ||
            Build.BRAND.equals("huawei", ignoreCase = true) ||
            Build.BRAND.equals("honor", ignoreCase = true)

    @JvmStatic
    fun isMiuiOS(): Boolean = getMiuiOSVersion().isNotEmpty()

    /** The MIUI version name (such as "V14"), or "" on other ROMs. */
    @JvmStatic
    fun getMiuiOSVersion(): String = systemProperty("ro.miui.ui.version.name")

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String = try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        (systemProperties.getMethod("get", String::class.java).invoke(null, key) as? String).orEmpty()
    } catch (e: Exception) {
        ""
    }
}
