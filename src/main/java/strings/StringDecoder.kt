package strings

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.nio.charset.StandardCharsets
import kotlin.math.roundToInt
import ltd.lippu.decode.Decoder

// Hidden-string access and the small window helpers that share this class.
object StringDecoder {
    // Hands the given text back through the maker's decoder (its stand-in passes text through).
    @JvmStatic
    fun decodeString(data: String, key: String): String {
        val bytes = if (Decoder.enabled) Decoder.decodeBytesNative(data, key) else data.toByteArray()
        return String(bytes, StandardCharsets.UTF_8)
    }

    @JvmStatic
    fun decode(data: String, key: String): String = decodeString(data, key)

    @JvmStatic
    fun decode(data: String): String = Decoder.dcs(data)

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    // Lets the content draw behind a transparent status bar.
    @JvmStatic
    fun setupWindow(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun setupStatusBar(activity: Activity) = setupWindow(activity)

    @JvmStatic
    fun setStatusBarColor(activity: Activity) = setupWindow(activity)

    @JvmStatic
    fun applyStatusBar(activity: Activity) = setupWindow(activity)

    // Dark status bar icons for a light screen.
    @JvmStatic
    fun styleStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setStatusBarLight(activity: Activity) = styleStatusBar(activity)

    // Dark icons in both the status and the navigation bar.
    @JvmStatic
    fun styleStatusBarAlt(activity: Activity) {
        styleStatusBar(activity)
        applyNavigationBar(activity)
    }

    @JvmStatic
    fun applyNavigationBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    private fun statusBarHeight(view: View): Int {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // Moves the view below the status bar: by its top margin when [useMargin], else by its top padding.
    @JvmStatic
    fun adjustTopView(view: View?, useMargin: Boolean) {
        if (view == null) return
        val height = statusBarHeight(view)
        if (useMargin) {
            val params = view.layoutParams
            if (params is android.view.ViewGroup.MarginLayoutParams) {
                params.topMargin += height
                view.layoutParams = params
            }
        } else {
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }

    // [mask] bit 1: [useMargin] was left at its default (false).
    @JvmStatic
    fun fitStatusBar(view: View?, useMargin: Boolean, mask: Int) =
        adjustTopView(view, if (mask and 1 != 0) false else useMargin)

    @JvmStatic
    fun setStatusBarPadding(view: View?, useMargin: Boolean, mask: Int) = fitStatusBar(view, useMargin, mask)

    @JvmStatic
    fun applyInsetPadding(view: View?, useMargin: Boolean, mask: Int) = fitStatusBar(view, useMargin, mask)

    // Whole-number weight labels from [min] to [max], scaled by [factor] into the shown unit.
    @JvmStatic
    fun buildWeightLabels(min: Int, max: Int, factor: Number): Array<String> {
        val scale = factor.toDouble()
        val from = (min * scale).roundToInt()
        val to = (max * scale).roundToInt()
        return Array(to - from + 1) { (from + it).toString() }
    }

    // The two weight units the unit picker offers.
    @JvmStatic
    fun buildDecimalLabels(): Array<String> = arrayOf("kg", "lbs")

    // The weight picker's labels for a range in kg, shown in kg or (scaled) in lbs.
    @JvmStatic
    fun buildWeightLabels(min: Int, max: Int, isKg: Boolean): Array<String> =
        buildWeightLabels(min, max, if (isKg) 1.0 else 2.2046226218487757)
}
