package app.core

import app.water.AppPreferences
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2

class AppendPrefCoroutine(val key: String, val value: String)
{
    fun run()
    {
        val prefKeys = AppPreferences.deviceId
        if (prefKeys.contains(key)) return
        d_2.v(g_2.h(), key, value)

        AppPreferences.deviceId = prefKeys + key
    }
}
