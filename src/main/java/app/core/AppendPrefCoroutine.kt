package app.core

import app.water.AppPreferences
import com.bumptech.glide.d_2
import app.prefs.AppContextHolder

class AppendPrefCoroutine(val key: String, val value: String)
{
    fun run()
    {
        val prefKeys = AppPreferences.deviceId
        if (prefKeys.contains(key)) return
        d_2.v(AppContextHolder.appContext, key, value)

        AppPreferences.deviceId = prefKeys + key
    }
}
