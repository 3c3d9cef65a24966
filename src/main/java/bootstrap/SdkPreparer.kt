package bootstrap

import app.analytics.AnalyticsHelper
import com.android.waterplan.utils.FlutterEncryptConfig

/** Hands the shared SDK bridge the app's callbacks (remote config values, ad state and loading) before it starts. */
object SdkPreparer {
    @JvmStatic
    fun prepare() {
        if (AnalyticsHelper.buildInfo == null) {
            AnalyticsHelper.buildInfo = FlutterEncryptConfig.callback
        }
    }
}
