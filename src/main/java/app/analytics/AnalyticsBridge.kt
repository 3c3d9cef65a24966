package app.analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.AnalyticsEvents
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import org.json.JSONObject

/** Hands app data over to the analytics and binder layers. */
object AnalyticsBridge {

    /** Reports an ad impression's revenue ("value", in "currency") to the Facebook app events. */
    @JvmStatic
    fun reportAdRevenue(context: Context, bundle: Bundle) {
        try {
            val params = Bundle(bundle)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, bundle.getString("currency") ?: "USD")
            AppEventsLogger.newLogger(context)
                .logEvent(AppEventsConstants.EVENT_NAME_AD_IMPRESSION, bundle.getDouble("value"), params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Writes a nullable parcelable in the binder's typed form: 0 for null, else 1 and the object. */
    @JvmStatic
    fun writeTyped(parcel: Parcel, value: Parcelable?) {
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Turns the fields of [payload] (strings, numbers, booleans) into the params of [event], logs the
     * event and returns the params.
     */
    @JvmStatic
    fun convert(context: Context, event: String, payload: JSONObject): Bundle? {
        val params = Bundle()
        val keys = payload.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            when (val value = payload.opt(key)) {
                is Boolean -> params.putBoolean(key, value)
                is Int -> params.putLong(key, value.toLong())
                is Long -> params.putLong(key, value)
                is Number -> params.putDouble(key, value.toDouble())
                null, JSONObject.NULL -> {}
                else -> params.putString(key, value.toString())
            }
        }
        AnalyticsEvents.log(context, event, params, false)
        return params
    }
}
