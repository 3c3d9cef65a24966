/*
 * Adds dp-based spacing around items of a RecyclerView driven by a LinearLayoutManager, giving
 * each item a leading gap and the last item an extra trailing gap so the list ends match the gaps
 * between items. In horizontal lists the leading side flips from left to right when the app helper
 * reports the target language.
 */
package app.wave

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppHelpers

class SpacingItemDecoration(
    private val context: Context,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * converts dp to px
     */
    private fun dpToPx(dp: Int): Int {
        // The result is truncated, so 5dp at density 1.5 gives 7px, not 8.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isTargetLanguage = AppHelpers.isTargetLanguage(context)

        // Throws if the layout manager is missing or not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        when (layoutManager.orientation) {
            LinearLayoutManager.VERTICAL -> {
                val position = parent.getChildAdapterPosition(view)
                // Only the last item gets bottom spacing while every item gets top spacing, so
                // each gap between items is one verticalSpacing.
                if (position == layoutManager.itemCount - 1) {
                    outRect.bottom = dpToPx(verticalSpacing)
                }
                outRect.top = dpToPx(verticalSpacing)
                outRect.left = dpToPx(horizontalSpacing)
                outRect.right = dpToPx(horizontalSpacing)
            }
            else -> {
                val position = parent.getChildAdapterPosition(view)
                if (position == layoutManager.itemCount - 1) {
                    if (isTargetLanguage) {
                        outRect.left = dpToPx(horizontalSpacing)
                    } else {
                        outRect.right = dpToPx(horizontalSpacing)
                    }
                }
                outRect.top = dpToPx(verticalSpacing)
                // The leading edge is the right side for the target language and the left side
                // otherwise.
                if (isTargetLanguage) {
                    outRect.right = dpToPx(horizontalSpacing)
                } else {
                    outRect.left = dpToPx(horizontalSpacing)
                }
                outRect.bottom = dpToPx(verticalSpacing)
            }
        }
    }
}
