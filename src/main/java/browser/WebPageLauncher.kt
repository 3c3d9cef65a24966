package browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web pages (policies, terms) in a browser tab coloured like the app. */
object WebPageLauncher {

    /**
     * Opens [url] in a custom tab whose toolbar has [toolbarColor]; without a browser that offers
     * custom tabs the page goes to any app that views web pages, picked under [title].
     */
    @JvmStatic
    fun open(activity: Activity, title: String, toolbarColor: Int, url: String) {
        val uri = Uri.parse(url)
        try {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build())
                .setShowTitle(true)
                .build()
                .launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), title))
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
