/*
 * Handles clicks on the data-restore screen. Kind 0 logs a close event and finishes the activity.
 * Any other kind logs a click, shows a toast and opens a web login page in a Custom Tab. The
 * page's query carries the package name, tag id, language code, app name and firststart=false. The
 * handler then marks the web login as launched.
 */
package weblogin

import app.ads.AdsInitializer
import android.net.Uri
import android.support.v4.media.session.WebLoginState
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.lg.R
import androidx.core.lg.view.FacebookFindDataActivity
import app.core.AnalyticsEvents
import app.prefs.AppContextHolder
import kotlin.jvm.internal.Lambda
import language.Languages
import login.LoginData

class FacebookRestoreHandler(private val activity: FacebookFindDataActivity, private val kind: Int) : Lambda<Unit>(1)
    ,
    Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {

        // kind 0: close button; otherwise: start the web login flow
        if (kind == 0) {
            // The close path returns right after finish, so no click event or launch follows it.
            AnalyticsEvents.log(activity, "fb_restore_close", "N")
            activity.finish()
            return
        }
        AnalyticsEvents.log(activity, "fb_restore_click", "N")
        val appName = activity.getString(R.string.app_name)
        try {
            Toast.makeText(
                activity,
                "Current domain is for test use，must call FacebookWebLogin.setDomain(...)",
                Toast.LENGTH_SHORT
            ).show()


            val fbLoginUrl =
                "https://webauth.example/login.html" + "?pkg=" + activity.packageName + "&tagid=" + LoginData.tagId() + "&lancode=" + AdsInitializer.languageCode(
                    Languages.currentLocale
                ) + "&appname=" + appName + "&firststart=" + false

            CustomTabsIntent.Builder().build().launchUrl(
                activity, Uri.parse(fbLoginUrl)
            )
            // The flag is set only after launchUrl returns. If building the URL or launching the
            // tab throws, the catch prints the error, leaves the flag as it was and keeps the
            // activity open.
            WebLoginState.launched = true
            AnalyticsEvents.log(
                AppContextHolder.appContext, "facebook_web_login_launch", ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
