package app.ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.google.android.gms.ads.MobileAds
import java.util.Locale

object AdsInitializer {

    @Volatile
    private var initialized = false
    private var lastClickTime = 0L
    private const val CLICK_INTERVAL = 500L

    /** Starts the ad SDK once per process. */
    @JvmStatic
    fun initialize(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            try {
                MobileAds.initialize(context.applicationContext)
                initialized = true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /** A click listener that ignores a second tap that comes too soon after the first. */
    @JvmStatic
    fun <T : View> setProtectedClickListener(view: T?, action: (T) -> Unit) {
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= CLICK_INTERVAL) {
                lastClickTime = now
                @Suppress("UNCHECKED_CAST")
                action(it as T)
            }
        }
    }

    @JvmStatic
    fun <T : View> setOnClick(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> onClick(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> setClickAction(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> setOnClickAction(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> setClickListener(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> bindClick(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    @JvmStatic
    fun <T : View> bind(view: T?, action: (T) -> Unit) = setProtectedClickListener(view, action)

    /** The language part the app uses for a locale ("in_ID" style for languages with a region). */
    @JvmStatic
    fun languageCode(locale: Locale): String {
        val language = locale.language
        val country = locale.country
        return if (language == "in" || language == "bn" || language == "zh") {
            if (country.isNullOrEmpty()) language else language + "_" + country
        } else {
            language
        }
    }

    @JvmStatic
    fun getLanguageCode(locale: Locale): String = languageCode(locale)

    @JvmStatic
    fun languageOf(locale: Locale): String = locale.language

    /** Adds [amount] to the total of the day that holds [time]; the totals of all days are kept. */
    @JvmStatic
    fun addToDay(time: Long, amount: Long) {
        if (time <= 0L) return
        val context = app.prefs.AppContextHolder.appContext ?: return
        val prefs = context.getSharedPreferences("day_totals", Context.MODE_PRIVATE)
        val key = dayStartTimeByDayStart(time).toString()
        synchronized(this) {
            val total = (prefs.getLong(key, 0L) + amount).coerceAtLeast(0L)
            prefs.edit().putLong(key, total).apply()
        }
    }

    /** The codec of the app's message channels to the embedded engine (JSON messages). */
    @JvmStatic
    fun defaultOptions(): messaging.MessageCodec = messaging.MessageCodec()

    /** The codec of the analytics channels to the embedded engine (the same JSON messages). */
    @JvmStatic
    fun requestContext(): messaging.MessageCodec = defaultOptions()
}
