/*
 * Fills a WaveProgressView with a Lottie animation that matches the parent in both directions, is
 * stretched to the bounds with FIT_XY, loops forever and starts playing as soon as the view is
 * constructed.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.AppUtils
import app.wave.WaveProgressView
import com.airbnb.lottie.LottieAnimationView

class LottieWaveProgressView(context: Context, attrs: AttributeSet) : WaveProgressView(context, attrs) {
    init {
        AppUtils.decodeString("", "");
        val lottieAnimationView = LottieAnimationView(context).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.FIT_XY
            setAnimation(2131820555)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        addView(lottieAnimationView)
    }
}
