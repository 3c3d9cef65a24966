/*
 * Drives the insight pager's controls and in-page fades from RecyclerView scroll events. When
 * scrolling settles, it stores the first visible page in the activity's count and sets the
 * buttons, hints and dot indicator. It also restarts the activity's animator. While scrolling, it
 * hides controls near either end and fades views on the leaving and incoming pages by the fraction
 * of a page scrolled. It shares count, lastIndex, animator and binding with InsightDetailActivity
 * and keeps its own running scroll total, measured in units of the RecyclerView's height.
 */
package app.ui.tasks

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity

/** Listens to scrolling of the insight pages. */
class InsightScrollListener(val activity: InsightDetailActivity) :
    RecyclerView.OnScrollListener() {
    /**
     * Running sum of dy values; whenever a single page fills the list it is snapped to first *
     * height, so partial scrolls don't build up drift.
     */
    var totalDy = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Only the idle state updates page state; the first visible position becomes the
                // current page.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val position = manager.findFirstVisibleItemPosition()
                activity.count = position
                // The last page hides next and the bottom hint, and the first page hides prev and
                // shows the top hint. For example, with 5 items, position 4 hides next.
                activity.binding.nextButton.visibility =
                    if (position + 1 == recyclerView.adapter?.itemCount) View.INVISIBLE else View.VISIBLE
                activity.binding.prevButton.visibility =
                    if (position == 0) View.INVISIBLE else View.VISIBLE

                activity.binding.bottomHint.visibility =
                    if (position + 1 == recyclerView.adapter?.itemCount) View.GONE else View.VISIBLE
                activity.binding.topHint.visibility = if (position == 0) View.VISIBLE else View.GONE
                activity.animator.start()
                // update progress indicator
                with(activity.binding) {
                    // Signed step since the last settled page; a positive value means the user
                    // moved forward.
                    val dot = activity.count - activity.lastIndex
                    val isRight = dot > 0
                    val indicator = this.indicator
                    // The indicator is hidden on page 0 and on the page at the indicator's count
                    // minus one. Otherwise all dots are dimmed to 0.2 and the earlier ones are
                    // relit.
                    if (activity.count == 0 || activity.count == indicator.count - 1) {
                        indicator.visibility = View.INVISIBLE
                    } else {
                        indicator.visibility = View.VISIBLE
                        for (i in 0 until indicator.childCount)
                            indicator.getChildAt(i).alpha = 0.2f
                        // Moving forward lights dots 0 to count-2 and fades in dot count-1 over
                        // 500 ms. For example, count 3 lights dots 0 and 1 and animates dot 2.
                        if (isRight) {
                            for (i in 0 until activity.count - 1)
                                indicator.getChildAt(i).alpha = 1f
                            ObjectAnimator.ofFloat(
                                indicator.getChildAt(activity.count - 1),
                                AppUtils.decode("", ""),
                                0.2f,
                                1f
                            ).apply {
                                duration = 500L
                                start()
                            }
                        } else if (activity.count == indicator.childCount) {
                            for (i in 0 until indicator.childCount)
                                indicator.getChildAt(i).alpha = 1f
                        } else {
                            // Moving back lights dots 0 to count, then fades dot count from 1 to
                            // 0.2. For example, count 2 lights dots 0, 1 and 2, and dot 2 then
                            // fades.
                            for (i in 0..activity.count)
                                indicator.getChildAt(i).alpha = 1f
                            ObjectAnimator.ofFloat(
                                indicator.getChildAt(activity.count),
                                AppUtils.decode("", ""),
                                1f,
                                0.2f
                            ).apply {
                                duration = 500L
                                start()
                            }
                        }

                    }
                    // Kept so that the next idle state can tell the direction of travel.
                    activity.lastIndex = activity.count
                }
            }

            else -> {
                // Any non-idle state hides the bottom hint and stops the activity's animator until
                // the next idle state restarts it.
                activity.binding.bottomHint.visibility = View.INVISIBLE
                activity.animator.pause()
                activity.animator.end()
            }
        }
    }

    /**
     * Called for every scroll delta. Moving up from page 1 hides prev and the indicator, and
     * moving down from the second-to-last page hides next and the bottom hint; both happen before
     * the idle handler runs.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // scrolling back towards the first page
        if (activity.count == 1 &&
            activity.binding.indicator.isVisible &&
            dy < 0
        ) {
            activity.binding.prevButton.visibility = View.INVISIBLE
            activity.binding.indicator.visibility = View.INVISIBLE
        }

        // scrolling on towards the last page
        if (recyclerView.adapter?.itemCount == activity.count + 2 &&
            activity.binding.bottomHint.isVisible &&
            dy > 0
        ) {
            activity.binding.nextButton.visibility = View.INVISIBLE
            activity.binding.bottomHint.visibility = View.GONE
        }

        // text animation
        totalDy += dy
        // Fraction of the current page scrolled, in [0, 1) while totalDy is non-negative. For
        // example, height 1000 and totalDy 2300 give 0.3.
        val offset = (totalDy % recyclerView.height).toFloat() / recyclerView.height

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val last = layoutManager.findLastVisibleItemPosition()
        val first = layoutManager.findFirstVisibleItemPosition()
        val firstItem = layoutManager.findViewByPosition(first)
        val lastItem = layoutManager.findViewByPosition(last)

        // a single page fills the list
        if (first == last) {
            // One page fills the view, so its content is shown fully and the offset restarts at 0
            // from this page's start.
            totalDy = recyclerView.height * first
            firstItem?.findViewById<ConstraintLayout>(R.id.content_layout)?.apply {
                for (i in 0 until childCount) {
                    getChildAt(i).alpha = 1f
                }
            }
            // refresh the last item once the page before it is shown
            recyclerView.adapter?.apply {
                // When the settled page is second to last, the final item is rebound.
                if (last + 2 == itemCount) {
                    recyclerView.adapter?.notifyItemChanged(
                        (recyclerView.adapter?.itemCount ?: 1) - 1
                    )
                }
            }
            return
        } else
            when (firstItem?.findViewById<ConstraintLayout>(R.id.content_layout)?.tag) {
                AppUtils.decode("", "") -> {
                    firstItem!!.apply {
                        findViewById<TextView>(R.id.stats_complete_count)?.alpha = 1 - offset
                        findViewById<TextView>(R.id.stats_target)?.alpha = 1 - offset
                    }
                }

                else -> {
                    when (firstItem?.findViewById<ConstraintLayout>(R.id.content_layout)?.tag) {
                        AppUtils.decode("", "") -> {
                            firstItem!!.apply {
                                findViewById<TextView>(R.id.target_amount)?.alpha = 1 - offset
                                findViewById<TextView>(R.id.stats_complete_count)?.alpha = 1 - offset
                                findViewById<TextView>(R.id.stats_target)?.alpha = 1 - offset
                            }
                        }
                    }
                }
            }

        // On the incoming page each view fades in after its own threshold, and the values are not
        // clamped here. For example, at offset 0.9 target_amount gets 1.2, stats_complete_count
        // 0.5 and stats_target -1.
        when (lastItem?.findViewById<ConstraintLayout>(R.id.content_layout)?.tag) {
            AppUtils.decode("", "") -> {
                lastItem!!.apply {
                    findViewById<TextView>(R.id.target_amount)?.alpha = ((offset - 0.5f) * 3)
                    findViewById<TextView>(R.id.stats_complete_count)?.alpha = ((offset - 0.8f) * 5)
                    findViewById<TextView>(R.id.stats_target)?.alpha = ((offset - 0.95f) * 20)
                }
            }

            else -> {
                when (lastItem?.findViewById<ConstraintLayout>(R.id.content_layout)?.tag) {
                    AppUtils.decode("", "") -> {
                        lastItem!!.apply {
                            // The bars appear in order from 0.4, 0.6, 0.6 and 0.8 of the page,
                            // each reaching 1 a fifth of a page later; cup_count appears from
                            // 0.95. The indicator fades out as the page comes in.
                            findViewById<View>(R.id.bar_0)?.alpha = (offset - 0.4f) * 5
                            findViewById<View>(R.id.bar_1)?.alpha = (offset - 0.6f) * 5
                            findViewById<View>(R.id.bar_2)?.alpha = (offset - 0.6f) * 5
                            findViewById<View>(R.id.bar_3)?.alpha = (offset - 0.8f) * 5
                            findViewById<View>(R.id.cup_count)?.alpha = (offset - 0.95f) * 20
                        }

                        activity.binding.indicator.alpha = 1 - offset
                    }
                }
            }
        }

    }
}
