/*
 * Shows a full-screen notice with a transparent status bar, a styled two-part description and a
 * Facebook label with an inline icon. Two click targets are wired to FacebookRestoreHandler with
 * different int arguments. onCreate does all window and text setup once, and onResume closes the
 * screen whenever WebLoginState.launched is set.
 */
package androidx.core.lg.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.WebLoginState
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import host.ActivityHost

import app.click.setClickAction

import databinding.FacebookFindDataBinding

import app.text.TextEncoder

import locale.LocaleContext

import ui.CenteredImageSpan
import weblogin.FacebookRestoreHandler

import java.lang.reflect.InvocationTargetException

class FacebookFindDataActivity : ActivityHost() {
    private val binding: FacebookFindDataBinding by lazy {
        FacebookFindDataBinding.inflate(layoutInflater)
    }

    override fun attachBaseContext(newBase: Context) {
        // Resources read later, such as the getString call in onCreate, come from this wrapped
        // context.
        super.attachBaseContext(LocaleContext.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 透明状态栏
        window?.run {
            val mifavorEmuiVersion: String?
            var romVersion = ""
            try {
                // Reads the system property through reflection; on any failure romVersion stays
                // empty, which never matches the value below, so the translucent flag is cleared.
                val clz = Class.forName("android.os.SystemProperties")
                val getMethod = clz.getDeclaredMethod("get", String::class.java)
                romVersion = getMethod.invoke(clz, "ro.build.version.emui") as String
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mifavorEmuiVersion = romVersion
            if ("EmotionUI_3.1" != mifavorEmuiVersion) {
                // 清除原来的透明状态栏
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Adds the light flag on top of the layout flags, so the status bar icons turn dark
            // over the fully transparent bar color set next.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = 0x00000000
        }
        app.core.AnalyticsEvents.log(this, "fb_nosupport_show", "N")
        TextEncoder.fitStatusBar(binding.statusBarView, false)
        setContentView(binding.root)

        with(binding) {
            val desStr = getString(2131886357)
            // Both indices are taken on the raw text with its tags. For "Title\nBody <b>x</b>", i1
            // is 5 and startIndex 11, so in the stripped 12-character text the size span covers 6
            // to 12 and the color span 11 to 12, just "x".
            val i1 = desStr.indexOf("\n")
            val startIndex = desStr.indexOf("<b>")
            val desSpanned = SpannableString(
                desStr.replace("<b>", "")
                    .replace("</b>", "")
            )
            // With no newline, i1 is -1 and the size span starts at 0; the text must contain
            // "<b>", since a startIndex of -1 is rejected by setSpan.
            desSpanned.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(2131166389)),
                i1 + 1, desSpanned.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            desSpanned.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@FacebookFindDataActivity, 2131099854)),
                startIndex, desSpanned.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            descriptionText.text = desSpanned
            // 在文字前插入 Facebook 图标
            val drawable = ContextCompat.getDrawable(facebookText.context, 2131231404)
            if (drawable != null) {
                val iconSize = facebookText.resources.getDimensionPixelSize(2131165738)
                // The image span draws the drawable at its bounds. The two leading spaces give one
                // character at 0..1 for the icon to replace and one as a gap.
                drawable.setBounds(0, 0, iconSize, iconSize)
                val iconSpan = CenteredImageSpan(drawable, 1)
                val label = SpannableString("  " + facebookText.text.toString().trim())
                label.setSpan(iconSpan, 0, 1, 1)
                facebookText.text = label
            }
            headerImage.setImageResource(2131231240)
            actionIcon.setImageResource(2131231282)
            actionIcon.setClickAction(FacebookRestoreHandler(this@FacebookFindDataActivity, 0))
            restoreView.setClickAction(FacebookRestoreHandler(this@FacebookFindDataActivity, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        if (WebLoginState.launched) {
            finish()
        }
    }
}
