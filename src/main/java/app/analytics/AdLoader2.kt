package app.analytics

import android.content.Context

/** What the embedded ad module asks of the app: remote settings, whether an ad is ready, loading one. */
interface AdLoader2 {
    fun getRemoteConfig(activity: Context?, key: String): String

    fun isHadAd(activity: Context, k: String): Boolean

    fun loadAd(activity: Context, k: String)

    fun isPublishRelease(): Boolean
}
