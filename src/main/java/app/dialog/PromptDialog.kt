/*
 * Builds a bottom-sheet prompt in one of two layouts, chosen by which public constructor is
 * called. A no-argument callback selects the list prompt, which shows highlighted text and calls
 * the callback on confirm. A Boolean callback selects the chart-progress layout, whose three
 * clickable views report true or false. onCreate and show switch on layoutType, and binding and
 * the callback are cast to match. Both layouts swallow the back key and ignore outside touches, so
 * the dialog closes only through its own views.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding2.ChartProgressBinding
import app.binding2.PromptWithListBinding
import bottomsheet.SheetDialog
import app.core.EventTracker
import app.util.RtlUtils
import app.click.setClickAction as coroutine
import app.wave.SkewedRoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R

class PromptDialog private constructor(
    activity: Activity,
    val onResult: Function<Unit>,
    private val layoutType: Int,
)  : SheetDialog(activity) {

    /**
     * Chosen in the primary constructor from layoutType; the casts in onCreate depend on this
     * choice matching.
     */
    val binding: ViewBinding = when(layoutType) {
        SHARE_LAYOUT_TYPE -> ChartProgressBinding.inflate(layoutInflater, null)
        else -> PromptWithListBinding.inflate(layoutInflater, null, false)
    }

    constructor(activity: Activity, onResult: (Boolean) -> Unit) : this(
        activity, onResult, SHARE_LAYOUT_TYPE)

    constructor(activity: ComponentActivity, onResult: () -> Unit) : this(
        activity, onResult, NORMAL_LAYOUT_TYPE)

    // The notification prompt of the main screen: its task resumes the waiting permission request.
    @Suppress("UNCHECKED_CAST")
    constructor(activity: ComponentActivity, onResult: app.ui.tasks.ResumeAction) : this(
        activity, onResult as Function<Unit>, NORMAL_LAYOUT_TYPE)

    /**
     * Uses two markers in the text: the first marker's index starts the span, and the second
     * marker's index minus 3 ends it. Both markers are then removed and the black bold span is
     * applied to the cleaned text; for example, a second marker at 10 ends the span at 7. A
     * missing marker gives a negative or invalid range, setSpan throws, and the raw text is
     * returned unchanged.
     */
    fun highlightText(text: String): CharSequence {
        val componentActivity = activity as ComponentActivity
        return try {
            val startPosition = text.indexOf(strings.StringDecoder.decode("", ""))
            val endPosition = text.indexOf(strings.StringDecoder.decode("", "")) - 3
            val plainText = text.replace(strings.StringDecoder.decode("", ""), "").replace(strings.StringDecoder.decode("", ""), "")
            val spannableString = SpannableString(plainText)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(componentActivity,
                R.color.black)), startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The TypefaceSpan(Typeface) constructor needs API 28, so older versions fall back to
            // a plain bold style.
            val style = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpan(Typeface.create(ResourcesCompat.getFont(componentActivity, R.font.plus_jakarta_sans), Typeface.BOLD))
            } else {
                StyleSpan(Typeface.BOLD)
            }
            spannableString.setSpan(style, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString
        } catch (ce: Throwable) {
            text
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        when (layoutType) {
            NORMAL_LAYOUT_TYPE -> {
                super.onCreate(savedInstanceState)
                val b = binding as PromptWithListBinding
                setContentView(b.root)
                setCanceledOnTouchOutside(false)
                // Returning true for the back key consumes it, so back never closes the prompt.
                setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
                val componentActivity = activity as ComponentActivity
                if (RtlUtils.isRtl(componentActivity)) {
                    // Mirrors the arrow horizontally in right-to-left locales.
                    b.arrowView.scaleX = -1.0f
                }
                // Closing here does not invoke onResult.
                b.closeView.coroutine { dismiss() }
                val background = SkewedRoundRectDrawable()
                background.paint.color = Color.parseColor(strings.StringDecoder.decode("", ""))
                // Forces a redraw because the paint colour was changed after the drawable was
                // created.
                background.invalidateSelf()
                b.listLayout.background = background
                componentActivity.lifecycleScope.launch(Dispatchers.IO) { }
                // The loaded string passes through highlightText, so it falls back to plain text
                // if its markers are missing.
                b.contentView.text = highlightText(componentActivity.getString(2131886578))
                b.confirmView.coroutine {
                    (onResult as () -> Unit).invoke()
                    // onResult runs before dismiss, so the callback sees the dialog still
                    // attached.
                    dismiss()
                }
            }
            else -> {
                super.onCreate(savedInstanceState)
                val b = binding as ChartProgressBinding
                setContentView(b.root)
                setCanceledOnTouchOutside(false)
                setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

                (b.chart as View).coroutine {
                    (onResult as (Boolean) -> Unit).invoke(false)
                    EventTracker.trackEvent(activity, strings.StringDecoder.decode("", ""))
                    dismiss()
                }
                b.titleView.coroutine {
                    (onResult as (Boolean) -> Unit).invoke(false)
                    EventTracker.trackEvent(activity, strings.StringDecoder.decode("", ""))
                    dismiss()
                }
                (b.progressView as View).coroutine {
                    (onResult as (Boolean) -> Unit).invoke(true)
                    EventTracker.trackEvent(activity, strings.StringDecoder.decode("", ""))
                    dismiss()
                }
            }
        }
    }

    /**
     * Both layouts show the dialog first, then log their own event.
     */
    override fun show() {
        when (layoutType) {
            NORMAL_LAYOUT_TYPE -> {
                super.show()
                EventTracker.trackEvent(activity, strings.StringDecoder.decode("", ""))
            }
            else -> {
                super.show()
                EventTracker.trackEvent(activity, strings.StringDecoder.decode("", ""))
            }
        }
    }

    companion object {
        /**
         * Values of layoutType; any value other than NORMAL_LAYOUT_TYPE takes the chart-progress
         * path.
         */
        private const val NORMAL_LAYOUT_TYPE = 0
        private const val SHARE_LAYOUT_TYPE = 1
    }
}
