/*
 * Adds a horizontal gap before each RecyclerView item and puts it on the right edge in
 * right-to-left layouts, so it stays before the item in reading order. The only constructor sets
 * kind to 0 and stores the activity. getItemOffsets casts the activity back to read the layout
 * direction. Any other kind falls back to the default offsets. Offsets are dp values turned into
 * pixels with the system display density.
 */
package app.ui.tasks

import kotlin.math.roundToInt
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.LayoutDirectionUtils
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

class MixedItemDecoration : RecyclerView.ItemDecoration {
    val owner: Any
    val kind: Int

    constructor(activity: FeedbackActivity) : super() {
        kind = 0
        owner = activity
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val pos = parent.getChildAdapterPosition(view)
                val activity = owner as FeedbackActivity
                // Position 0 gets a 14dp lead gap. Every other position gets 4dp, including -1,
                // which is returned for a view not bound to an adapter item.
                if (pos == 0) {
                    if (LayoutDirectionUtils.isRtl(activity)) {
                        rect.set(0, 0, dp(14), 0)
                    } else {
                        rect.set(dp(14), 0, 0, 0)
                    }
                } else if (LayoutDirectionUtils.isRtl(activity)) {
                    rect.set(0, 0, dp(4), 0)
                } else {
                    rect.set(dp(4), 0, 0, 0)
                }
            }

            else -> super.getItemOffsets(rect, view, parent, state)
        }
    }

    /**
     * Only delegates to the default, so the decoration draws nothing of its own.
     */
    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, recyclerView, state)
    }

    // [value] dp in pixels.
    private fun dp(value: Int): Int =
        (value * android.content.res.Resources.getSystem().displayMetrics.density).roundToInt()
}
