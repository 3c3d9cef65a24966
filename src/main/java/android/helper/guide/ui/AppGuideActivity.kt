package android.helper.guide.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import permission.PermissionInfo

/**
 * Shows the guide page of a permission ([PermissionInfo.guideUrl]) that
 * explains how to grant it. Without a guide page it opens the permission's settings page at once.
 */
class AppGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permission = intent.getParcelableExtra<PermissionInfo>("permissionIntent")
        if (permission == null) {
            finish()
            return
        }
        val guideUrl = permission.guideUrl
        if (TextUtils.isEmpty(guideUrl)) {
            openSettings(permission)
            return
        }
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(guideUrl)
    }

    private fun openSettings(permission: PermissionInfo) {
        try {
            val target = permission.intent
            if (target != null) {
                startActivity(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }
}
