/*
 * Handles taps on the two footer cards built by InsightProvider. It marks one card as selected by
 * swapping which card gets the insight's card color and which gets white_75. It also swaps the
 * white and neutral text colors of tv_xx and tv_fv, and briefly pulses the chosen card together
 * with one more view from the holder. Each tap builds new drawables and animators, so repeated
 * taps reapply the same state.
 */
package app.ui3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppUtils
import app.water.InsightData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.prefs.AppContextHolder
import androidx.core.content.ContextCompat
import brirora.waterreminder.watertrackerapp.drinkwater.R

// mode 0 highlights the first card, any other mode highlights the second one
class PulseAnimation(val holder: BaseViewHolder, val color: Int, val primaryCard: ConstraintLayout, val headerCard: ConstraintLayout, val footerCard: ConstraintLayout, val provider: InsightProvider, val mode: Int
) : Function1<ConstraintLayout, Unit> {
    /**
     * The clicked view passed in is ignored; the cards and holder captured at construction decide
     * what changes, and headerCard only supplies the Resources used to read the dp_15 corner
     * radius.
     */
    override fun invoke(it: ConstraintLayout) {
        when (mode) {
            0 -> {
                holder.setTextColorRes(R.id.tv_xx, R.color.white_100)
                holder.setTextColorRes(R.id.tv_fv, color)

                // The selected card takes the insight's color from insightCardResIds keyed by
                // insight.cId, matching the footer button in InsightProvider.
                val cardResId = (InsightData.insightCardResIds[provider.insight.cId] as Number).toInt()
                val radius = headerCard.getResources().getDimension(R.dimen.dp_15)
                val drawable = GradientDrawable()
                drawable.setColor(
                    androidx.core.content.ContextCompat.getColor(
                        app.prefs.AppContextHolder.appContext, cardResId
                    )
                )
                drawable.setCornerRadius(radius)
                primaryCard.setBackground(drawable)

                // footerCard receives the unselected white_75 background, undoing any earlier
                // selection of the second card.
                val primaryBgRes = R.color.white_75
                val primaryBgRadius = headerCard.getResources().getDimension(R.dimen.dp_15)
                val primaryBgDrawable = GradientDrawable()
                primaryBgDrawable.setColor(
                    androidx.core.content.ContextCompat.getColor(
                        app.prefs.AppContextHolder.appContext, primaryBgRes
                    )
                )
                primaryBgDrawable.setCornerRadius(primaryBgRadius)
                footerCard.setBackground(primaryBgDrawable)

                // Each animator runs through the values 1, 1.1 and 1 on a property named by a
                // decoded string, so the target grows by a tenth and ends back at its starting
                // value.
                val scaleX1 = ObjectAnimator.ofFloat(
                    primaryCard,
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )
                val scaleY1 = ObjectAnimator.ofFloat(
                    primaryCard,
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )

                val scaleX2 = ObjectAnimator.ofFloat(
                    holder.getView<View>(R.id.iv__3),
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )
                val scaleY2 = ObjectAnimator.ofFloat(
                    holder.getView<View>(R.id.iv__3),
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )

                // playTogether starts all four animators at once, and setDuration gives each of
                // them 600 ms, so the card and the holder view pulse in sync.
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleX1, scaleY1, scaleX2, scaleY2)
                animatorSet.setDuration(600)
                animatorSet.start()
            }
            else -> {
                holder.setTextColorRes(R.id.tv_xx, color)
                holder.setTextColorRes(R.id.tv_fv, R.color.white_100)

                // The first card is reset to white_75 before the second is colored, the mirror of
                // the other branch.
                val primaryBgRes = R.color.white_75
                val primaryBgRadius = headerCard.getResources().getDimension(R.dimen.dp_15)
                val primaryBgDrawable = GradientDrawable()
                primaryBgDrawable.setColor(
                    androidx.core.content.ContextCompat.getColor(
                        app.prefs.AppContextHolder.appContext, primaryBgRes
                    )
                )
                primaryBgDrawable.setCornerRadius(primaryBgRadius)
                primaryCard.setBackground(primaryBgDrawable)

                val cardResId = (InsightData.insightCardResIds[provider.insight.cId] as Number).toInt()
                val radius = headerCard.getResources().getDimension(R.dimen.dp_15)
                val drawable = GradientDrawable()
                drawable.setColor(
                    androidx.core.content.ContextCompat.getColor(
                        app.prefs.AppContextHolder.appContext, cardResId
                    )
                )
                drawable.setCornerRadius(radius)
                footerCard.setBackground(drawable)

                // Here the pulse targets the second card and a different holder view than in the
                // first branch.
                val scaleX1 = ObjectAnimator.ofFloat(
                    footerCard,
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )
                val scaleY1 = ObjectAnimator.ofFloat(
                    footerCard,
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )

                val scaleX2 = ObjectAnimator.ofFloat(
                    holder.getView<View>(2131362333),
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )
                val scaleY2 = ObjectAnimator.ofFloat(
                    holder.getView<View>(2131362333),
                    AppUtils.decodeString("", ""),
                    1f,
                    1.1f,
                    1f
                )

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleX1, scaleY1, scaleX2, scaleY2)
                animatorSet.setDuration(600)
                animatorSet.start()
            }
        }
    }

}
