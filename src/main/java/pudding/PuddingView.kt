package pudding

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The banner a Pudding shows at the top of an activity's window: a [body] the caller fills,
 * slid in when the banner is attached and slid out by [dismiss], which also takes it off the
 * window. [_onShow] and [_onDismiss] are told when it appears and when it is gone.
 */
class PuddingView(private val activity: AppCompatActivity) : FrameLayout(activity) {

    val body: LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    var _onShow: (() -> Unit)? = null
    var _onDismiss: (() -> Unit)? = null

    private var dismissed = false

    init {
        addView(body, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dismissed = false
        body.post {
            body.translationY = -body.height.toFloat()
            body.animate().translationY(0f).setDuration(ANIMATION_MS).start()
        }
        _onShow?.invoke()
    }

    /** Slides the banner out and removes it; with [removeNow] it is removed at once. */
    fun dismiss(removeNow: Boolean) {
        if (dismissed) return
        dismissed = true
        if (removeNow || !isAttachedToWindow) {
            remove()
            return
        }
        body.animate().translationY(-body.height.toFloat()).setDuration(ANIMATION_MS)
            .withEndAction { remove() }.start()
    }

    private fun remove() {
        if (isAttachedToWindow) {
            try {
                activity.windowManager.removeViewImmediate(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        _onDismiss?.invoke()
    }

    private companion object {
        const val ANIMATION_MS = 250L
    }
}
