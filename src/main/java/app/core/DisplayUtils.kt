package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import java.util.Locale

/** Sizes, texts and colours shared by the app's screens. */
object DisplayUtils {
    /** Screens lower than this (in dp) count as small. */
    private const val SMALL_SCREEN_HEIGHT_DP = 640

    /** Whether the screen of a foldable device lies flat (fully open), as the window layout last told. */
    @JvmField
    var foldFlat: Boolean = false

    /** [dp] in pixels of [context]; [scaleWithFont] follows the user's font scale (sp) instead. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float, scaleWithFont: Boolean): Int {
        val unit = if (scaleWithFont) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_DIP
        return (TypedValue.applyDimension(unit, dp, context.resources.displayMetrics) + 0.5f).toInt()
    }

    /** [dp] in pixels of the device screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    /** Whether the device screen is too low for the full layouts. */
    @JvmStatic
    fun isSmallScreen(): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.heightPixels / metrics.density < SMALL_SCREEN_HEIGHT_DP
    }

    /** The styled text of a string that holds simple HTML markup, [flags] as for HtmlCompat. */
    @JvmStatic
    fun fromHtml(flags: Int, context: Context, text: String?): Spanned =
        HtmlCompat.fromHtml(text ?: "", flags)

    /** The string [resId] in [locale], whatever the current language. */
    @JvmStatic
    fun getString(locale: Locale, resId: Int, context: Context): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).getString(resId)
    }

    /** The language code of the context's current locale. */
    @JvmStatic
    fun languageOf(context: Context): String {
        val locales = context.resources.configuration.locales
        val locale = if (locales.isEmpty) Locale.getDefault() else locales[0]
        return locale.language
    }

    /** Tints the background of [view] with the colour [colorRes]. */
    @JvmStatic
    fun tintBackground(view: View, context: Context, colorRes: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
    }

    /**
     * Shrinks the text of [textView] from [textSize] (px) until it fits in one line of [maxWidth]
     * px (the screen width when 0), but not below [minTextSize] px ([minTextSizeSp] sp when 0).
     */
    @JvmStatic
    fun fitTextSize(textView: TextView, textSize: Float, minTextSize: Float, maxWidth: Int, minTextSizeSp: Int) {
        val metrics = textView.resources.displayMetrics
        val width = (if (maxWidth > 0) maxWidth else metrics.widthPixels) -
            textView.paddingLeft - textView.paddingRight
        val lower = if (minTextSize > 0f) minTextSize
            else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSizeSp.toFloat(), metrics)
        val minSize = minOf(lower, textSize)
        val text = textView.text?.toString() ?: ""
        val paint = android.text.TextPaint(textView.paint)
        var size = maxOf(lower, textSize)
        paint.textSize = size
        while (size > minSize && paint.measureText(text) > width) {
            size = maxOf(size - 1f, minSize)
            paint.textSize = size
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
