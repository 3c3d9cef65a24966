/*
 * Positions and reveals one of five overlays once the anchor view has been laid out, when its
 * window coordinates are valid. The listener is registered on the anchor's ViewTreeObserver. On a
 * global layout it removes itself, casts container to the overlay class that mode selects, and
 * reads the anchor's window position. It then writes margins into the overlay's child layout
 * params so the highlight, icon and content line up with the anchor. Finally it shows the overlay,
 * records an analytics event, starts an entrance animation and requests focus.
 */
package ui.tip

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.EventTracker
import app.helpers.AppHelpers
import logging.AppLogger
import app.ui.tasks.AnimatorUpdateDispatcher
import app.util.AppUtils
import android.view.ViewGroup.MarginLayoutParams as ChildLayoutParams
import java.util.Locale
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingCup
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit

/**
 * anchor is the view being pointed at and container is the overlay. The container's class must
 * match mode: 0 is BeginnerMaskWaterSettingDrink, 1 is DismissablePopupView, 2 is
 * SecondaryPopupView, 3 is BeginnerTipWaterSettingCup, and any other value is
 * BeginnerTipWaterSettingEdit. A mismatch makes the cast in the chosen branch throw
 * ClassCastException.
 */
class TipLayoutListener(
    val anchor: View,
    val container: FrameLayout,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Each branch removes the listener as its first step, so the positioning runs once per
     * registration. The layoutParams assignments below request a new layout pass, which would
     * otherwise call this method again and restart the animations.
     */
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The label is a formatted string resource whose argument is another string
                // resource upper-cased with Locale.ROOT, so the casing follows no device-locale
                // rules.
                val maskWaterView =
                    container as BeginnerMaskWaterSettingDrink
                (maskWaterView.binding.label as TextView).text = maskWaterView.context.getString(
                    2131886659,
                    maskWaterView.context.getString(2131886303).uppercase(Locale.ROOT)
                )
                val location = IntArray(2)
                // After this call, location[0] holds the x and location[1] the y of the anchor's
                // top-left corner, in window coordinates.
                anchor.getLocationInWindow(location)
                val paramsIcon = maskWaterView.binding.icon.layoutParams as ChildLayoutParams
                // Margins are measured from the mask's own top edge. Using the window y therefore
                // lines the icon up with the anchor when the mask starts at the top of the window.
                paramsIcon.topMargin = location[1]
                maskWaterView.binding.icon.layoutParams = paramsIcon
                // The idView child gets the same top margin, so it starts on the same row as the
                // icon and the anchor.
                val divider = maskWaterView.binding.idView as ConstraintLayout
                val paramsDivider =
                    divider.layoutParams as ChildLayoutParams
                paramsDivider.topMargin = location[1]
                divider.layoutParams = paramsDivider
                // Builds one warning log line holding the anchor's window x, y, width and height.
                val positionLog = StringBuilder()
                positionLog.append(AppUtils.decodeString("", ""))
                positionLog.append(location[0]).append(AppUtils.decodeString("", ""))
                AppLogger.handler.logWarn(
                    positionLog.append(location[1]).append(AppUtils.decodeString("", ""))
                        .append(anchor.width).append(AppUtils.decodeString("", ""))
                        .append(anchor.height).toString()
                )
                // The mask is made visible only after its children's margins are set.
                maskWaterView.visibility = View.VISIBLE
                EventTracker.trackUnchecked(
                    maskWaterView.context,
                    AppUtils.decodeString("", "")
                )
                // Any animator left from an earlier showing is cancelled before being replaced.
                // Otherwise a second infinite pulse would run alongside the first.
                maskWaterView.animator?.cancel()
                // The value goes 1.05 → 0.95 → 1.05 over 1200 ms. REVERSE then plays that sequence
                // backwards, and INFINITE repeats it until cancel is called. Each frame is passed
                // to an AnimatorUpdateDispatcher built with the mask and the code 2.
                val animator = ValueAnimator.ofFloat(1.05f, 0.95f, 1.05f).apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(
                        AnimatorUpdateDispatcher(
                            maskWaterView,
                            2
                        )
                    )
                }
                animator.start()
                // The new animator is stored on the mask so it can be cancelled later, since it
                // never ends on its own.
                maskWaterView.animator = animator
                AppLogger.handler.logWarn(
                    AppUtils.decodeString(
                        "",
                        ""
                    )
                )
                maskWaterView.requestFocus()
            }

            1 -> {
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dismissablePopupView = container as DismissablePopupView
                // The popup's own height serves as the screen height, so the anchor's window y is
                // compared against the popup's extent.
                val screenHeight = dismissablePopupView.height
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                // location[1] is the anchor's top y, not its bottom, so the content ends up above
                // the anchor.
                val anchorBottom = location[1]
                // For example, a popup height of 2000 and an anchor top of 1500 give 500. The
                // bottom margin then becomes 500 plus the 2131165714 dimension, leaving that gap
                // between the content and the anchor's top.
                val offsetFromBottom = screenHeight - anchorBottom
                val params =
                    dismissablePopupView.binding.linearContent.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin =
                    offsetFromBottom + dismissablePopupView.resources.getDimensionPixelSize(
                        2131165714
                    )
                // The modified params are assigned back so the view requests a layout with the new
                // margin.
                dismissablePopupView.binding.linearContent.layoutParams = params
                dismissablePopupView.visibility = View.VISIBLE
                // Records an analytics event with two arguments before the entrance animation
                // starts.
                EventTracker.storeEvent(
                    dismissablePopupView.context,
                    AppUtils.decodeString("", ""),
                    AppUtils.decodeString("", "")
                )
                // The content starts fully transparent and shifted down by this dimension. It then
                // fades in and slides up to its laid-out position over 500 ms.
                val offsetPx = dismissablePopupView.resources.getDimensionPixelSize(2131165794)
                    .toFloat()
                dismissablePopupView.binding.linearContent.apply {
                    alpha = 0f
                    translationY = offsetPx
                }
                dismissablePopupView.binding.linearContent.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(500)
                    .start()
                dismissablePopupView.requestFocus()
            }

            // Mirrors mode 1, but the content is placed below the anchor instead of above it.
            2 -> {
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val secondaryPopupView = container as SecondaryPopupView
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val anchorTop = location[1]
                val anchorHeight = anchor.height
                // For example, an anchor top of 300 and a height of 120 give 420. The content's
                // top margin is then 420 plus the 2131165714 dimension.
                val anchorBottom = anchorTop + anchorHeight
                val marginTop = anchorBottom
                val params =
                    secondaryPopupView.binding.linearContent.layoutParams as FrameLayout.LayoutParams
                params.topMargin =
                    marginTop + secondaryPopupView.resources.getDimensionPixelSize(2131165714)
                secondaryPopupView.binding.linearContent.layoutParams = params
                secondaryPopupView.visibility = View.VISIBLE
                EventTracker.storeEvent(
                    secondaryPopupView.context,
                    AppUtils.decodeString("", ""),
                    AppUtils.decodeString("", "")
                )
                val offsetPx = secondaryPopupView.resources.getDimensionPixelSize(2131165794)
                    .toFloat()
                secondaryPopupView.binding.linearContent.apply {
                    alpha = 0f
                    // Here the content starts shifted up by the negative offset, so it slides down
                    // toward its resting place under the anchor.
                    translationY = -offsetPx
                }
                secondaryPopupView.binding.linearContent.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(500)
                    .start()
                secondaryPopupView.requestFocus()
            }

            // Like mode 1, the content sits above the anchor. This branch also points the icon at
            // the anchor's centre and places the divider and animation views directly over the
            // anchor.
            3 -> {
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val tipCup = (container as BeginnerTipWaterSettingCup).binding
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val contentParams = tipCup.linearContent.layoutParams as FrameLayout.LayoutParams
                val screenHeight = container.height
                val anchorTop = location[1]
                // Distance from the anchor's top edge to the container's bottom. This value plus
                // the 2131165714 dimension becomes the content's bottom margin.
                val offsetFromBottom = screenHeight - anchorTop
                contentParams.bottomMargin =
                    offsetFromBottom + container.resources.getDimensionPixelSize(2131165714)
                val contentLayout = tipCup.linearContent
                contentLayout.layoutParams = contentParams
                // Logs the anchor's window y and the bottom margin that resulted from it.
                val marginLog = StringBuilder()
                marginLog.append(AppUtils.decodeString("", ""))
                marginLog.append(location[1]).append(AppUtils.decodeString("", ""))
                AppLogger.handler.logWarn(
                    marginLog.append(contentParams.bottomMargin).toString()
                )
                val anchorPos = IntArray(2)
                anchor.getLocationInWindow(anchorPos)
                val anchorLocation = IntArray(2)
                // The content's window position still reflects the previous layout, because the
                // new params take effect only at the next pass. Only its x and width are used
                // below, and the bottom-margin change does not alter them.
                contentLayout.getLocationInWindow(anchorLocation)
                // When AppHelpers.isTargetLanguage returns true, horizontal offsets in this branch
                // are measured from the right edge instead of the left.
                val isRtl = AppHelpers.isTargetLanguage(container.context)
                val anchorCenter = anchorPos[0] + anchor.width / 2
                val arrowMargin = container.resources.getDimensionPixelSize(2131165714)
                // The icon's start offset is the anchor's centre relative to the content's start
                // side, minus half of the 2131165714 dimension. In the left-based case, an anchor
                // centre of 540, content x of 40 and a dimension of 30 give 540 − 40 − 15 = 485.
                // In the other case the distance is taken from the content's right edge.
                val marginStart = if (isRtl) {
                    (anchorLocation[0] + contentLayout.width) - anchorCenter - arrowMargin / 2
                } else {
                    anchorCenter - anchorLocation[0] - arrowMargin / 2
                }
                val iconParams = tipCup.icon.layoutParams as LinearLayout.LayoutParams
                // The offset is clamped at 0, so an anchor centre lying before the content's
                // start, or within half the dimension of it, pins the icon to the start edge.
                iconParams.marginStart = (if (marginStart >= 0) marginStart else 0)
                tipCup.icon.layoutParams = iconParams
                AppLogger.handler.logWarn(
                    AppUtils.decodeString("", "") + isRtl + AppUtils.decodeString(
                        "",
                        ""
                    ) + anchorCenter + AppUtils.decodeString("", "") + marginStart
                )
                val anchorPos2 = IntArray(2)
                anchor.getLocationInWindow(anchorPos2)
                val isRtl2 = AppHelpers.isTargetLanguage(container.context)
                // The divider is sized exactly like the anchor and positioned at the anchor's
                // window coordinates, so it overlays the anchor.
                val dividerParams = tipCup.divider.layoutParams as FrameLayout.LayoutParams
                dividerParams.width = anchor.width
                dividerParams.height = anchor.height
                // The right margin is the container width minus the anchor's right edge. For
                // example, a width of 1080, anchor x of 800 and anchor width of 200 give 80. Only
                // one horizontal margin is written per case; the other keeps whatever value it
                // held before.
                if (isRtl2) {
                    dividerParams.rightMargin =
                        container.width - anchorPos2[0] - anchor.width
                } else {
                    dividerParams.leftMargin = anchorPos2[0]
                }
                dividerParams.topMargin = anchorPos2[1]
                tipCup.divider.layoutParams = dividerParams
                val animParams = tipCup.animation.layoutParams as FrameLayout.LayoutParams
                // The animation view keeps its own declared width and height. Only its margins
                // change.
                val logicalWidth = animParams.width
                val logicalHeight = animParams.height
                // Centres the animation view horizontally on the anchor. For example, an anchor x
                // of 100, an anchor width of 200 and an animation width of 80 give 100 + (200 −
                // 80) / 2 = 160.
                val animStartX = anchorPos2[0] + (anchor.width - logicalWidth) / 2
                if (isRtl2) {
                    // The same left edge is converted into a right margin. With a container width
                    // of 1080, this gives 1080 − 160 − 80 = 840.
                    val rightMargin = container.width - animStartX - logicalWidth
                    animParams.rightMargin = rightMargin
                } else {
                    val leftMargin = animStartX
                    animParams.leftMargin = leftMargin
                }
                // Centres the animation view vertically on the anchor in the same way, using
                // heights.
                val topMargin = anchorPos2[1] + (anchor.height - logicalHeight) / 2
                animParams.topMargin = topMargin
                tipCup.animation.layoutParams = animParams
                // Logs the chosen side, the anchor's x, y, width and height, and the animation
                // view's declared width and height.
                val layoutLog = StringBuilder()
                layoutLog.append(AppUtils.decodeString("", ""))
                layoutLog.append(isRtl2)
                layoutLog.append(AppUtils.decodeString("", ""))
                layoutLog.append(anchorPos2[0]).append(AppUtils.decodeString("", ""))
                AppLogger.handler.logWarn(
                    layoutLog.append(anchorPos2[1]).append(AppUtils.decodeString("", ""))
                        .append(anchor.width).append(AppUtils.decodeString("", ""))
                        .append(anchor.height).append(AppUtils.decodeString("", ""))
                        .append(logicalWidth).append(AppUtils.decodeString("", ""))
                        .append(logicalHeight).toString()
                )
                // The overlay becomes visible only after every child margin has been assigned.
                container.visibility = View.VISIBLE
                EventTracker.trackPlain(
                    container.context,
                    AppUtils.decodeString("", "")
                )
                // Same entrance as mode 1: the content fades in from transparent while sliding up
                // from below over 500 ms.
                val offsetPx = container.resources.getDimensionPixelSize(2131165794).toFloat()
                tipCup.linearContent.apply {
                    alpha = 0f
                    translationY = offsetPx
                }
                tipCup.linearContent.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(500)
                    .start()
                // Focus is requested last, once the overlay is visible.
                container.requestFocus()
            }

            else -> {
                // Handles every mode other than 0 to 3 with the same steps as mode 3, applied to
                // the BeginnerTipWaterSettingEdit binding.
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val tipEdit = (container as BeginnerTipWaterSettingEdit).binding
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val contentParams = tipEdit.linearContent.layoutParams as FrameLayout.LayoutParams
                val screenHeight = container.height
                val anchorTop = location[1]
                val offsetFromBottom = screenHeight - anchorTop
                // Unlike mode 3, the extra bottom spacing here is the 2131165794 dimension, the
                // same one used for the slide-in offset below.
                contentParams.bottomMargin =
                    offsetFromBottom + container.resources.getDimensionPixelSize(2131165794)
                val contentLayout = tipEdit.linearContent
                contentLayout.layoutParams = contentParams
                val marginLog = StringBuilder()
                marginLog.append(AppUtils.decodeString("", ""))
                marginLog.append(location[1]).append(AppUtils.decodeString("", ""))
                AppLogger.handler.logWarn(
                    marginLog.append(contentParams.bottomMargin).toString()
                )
                val anchorPos = IntArray(2)
                anchor.getLocationInWindow(anchorPos)
                val anchorLocation = IntArray(2)
                // As in mode 3, the content's x comes from the previous layout pass, because the
                // new bottom margin is not applied yet.
                contentLayout.getLocationInWindow(anchorLocation)
                val isRtl = AppHelpers.isTargetLanguage(container.context)
                val anchorCenter = anchorPos[0] + anchor.width / 2
                val arrowMargin = container.resources.getDimensionPixelSize(2131165714)
                // The icon's start offset uses the same formula as mode 3: the anchor's centre
                // relative to the content's start or right edge, minus half the 2131165714
                // dimension.
                val marginStart = if (isRtl) {
                    (anchorLocation[0] + contentLayout.width) - anchorCenter - arrowMargin / 2
                } else {
                    anchorCenter - anchorLocation[0] - arrowMargin / 2
                }
                val iconParams = tipEdit.icon.layoutParams as LinearLayout.LayoutParams
                // Negative offsets are clamped to 0 so the icon stays inside the content's start
                // edge.
                iconParams.marginStart = (if (marginStart >= 0) marginStart else 0)
                tipEdit.icon.layoutParams = iconParams
                AppLogger.handler.logWarn(
                    AppUtils.decodeString("", "") + isRtl + AppUtils.decodeString(
                        "",
                        ""
                    ) + anchorCenter + AppUtils.decodeString("", "") + marginStart
                )
                val anchorPos2 = IntArray(2)
                anchor.getLocationInWindow(anchorPos2)
                val isRtl2 = AppHelpers.isTargetLanguage(container.context)
                val dividerParams = tipEdit.divider.layoutParams as FrameLayout.LayoutParams
                dividerParams.width = anchor.width
                dividerParams.height = anchor.height
                // Like mode 3, the divider's horizontal position goes into the right margin when
                // isTargetLanguage is true and into the left margin otherwise.
                if (isRtl2) {
                    dividerParams.rightMargin =
                        container.width - anchorPos2[0] - anchor.width
                } else {
                    dividerParams.leftMargin = anchorPos2[0]
                }
                dividerParams.topMargin = anchorPos2[1]
                tipEdit.divider.layoutParams = dividerParams
                val animParams = tipEdit.animation.layoutParams as FrameLayout.LayoutParams
                val logicalWidth = animParams.width
                val logicalHeight = animParams.height
                // Centres the animation view on the anchor using its declared width, exactly as in
                // mode 3.
                val animStartX = anchorPos2[0] + (anchor.width - logicalWidth) / 2
                if (isRtl2) {
                    val rightMargin = container.width - animStartX - logicalWidth
                    animParams.rightMargin = rightMargin
                } else {
                    val leftMargin = animStartX
                    animParams.leftMargin = leftMargin
                }
                // The vertical centring uses the declared height, like the horizontal step above.
                val topMargin = anchorPos2[1] + (anchor.height - logicalHeight) / 2
                animParams.topMargin = topMargin
                tipEdit.animation.layoutParams = animParams
                val layoutLog = StringBuilder()
                layoutLog.append(AppUtils.decodeString("", ""))
                layoutLog.append(isRtl2)
                layoutLog.append(AppUtils.decodeString("", ""))
                layoutLog.append(anchorPos2[0]).append(AppUtils.decodeString("", ""))
                AppLogger.handler.logWarn(
                    layoutLog.append(anchorPos2[1]).append(AppUtils.decodeString("", ""))
                        .append(anchor.width).append(AppUtils.decodeString("", ""))
                        .append(anchor.height).append(AppUtils.decodeString("", ""))
                        .append(logicalWidth).append(AppUtils.decodeString("", ""))
                        .append(logicalHeight).toString()
                )
                // Visibility, the analytics event, the slide-in animation and the focus request
                // follow in the same order as mode 3.
                container.visibility = View.VISIBLE
                EventTracker.trackPlain(
                    container.context,
                    AppUtils.decodeString("", "")
                )
                val offsetPx = container.resources.getDimensionPixelSize(2131165794).toFloat()
                tipEdit.linearContent.apply {
                    alpha = 0f
                    translationY = offsetPx
                }
                tipEdit.linearContent.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(500)
                    .start()
                container.requestFocus()
            }
        }
    }
}
