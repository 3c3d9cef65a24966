package message

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pudding.PuddingView

/**
 * Fills a top banner ([PuddingView]) with an icon and a one-line [message]. [kind] is the banner
 * style the caller asks for; it is kept with the message.
 */
class SnackbarMessage(
    @JvmField val message: String,
    @JvmField val iconRes: Int,
    @JvmField val kind: Int,
) : (PuddingView) -> Unit {

    override fun invoke(view: PuddingView) {
        val context = view.context
        val gap = (12 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        row.addView(ImageView(context).apply { setImageResource(iconRes) })
        row.addView(TextView(context).apply {
            text = message
            setPadding(gap, 0, 0, 0)
        })
        view.body.addView(row)
    }
}
