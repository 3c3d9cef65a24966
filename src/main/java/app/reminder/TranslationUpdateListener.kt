/*
 * Moves guide blocks in step with an integer animation. In mode 0 the animated value becomes the
 * translationY of the given ConstraintLayout, and, depending on its id, the first to third blocks
 * get that value minus Guide5Fragment.totalHeight of the blocks after them, so the blocks move
 * together. In other modes each frame only invalidates the parent of the controller's view so it
 * redraws.
 */
package app.reminder

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.AnimationHolder
import app.widget.ViewController
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment

class TranslationUpdateListener(
    private val view: View,
    private val mode: Int,
    private val target: Any  // Guide5Fragment in mode 0, otherwise an AnimationHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // target must match the mode, a Guide5Fragment here, or the cast throws
                // ClassCastException.
                val fragment = target as Guide5Fragment
                // Skips frames once the fragment is detached so its binding is not touched.
                if (fragment.isAdded) {
                    val constraintLayout = view as ConstraintLayout
                    when (constraintLayout.id) {
                        2131362436 -> {
                            fragment.binding.firstBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(
                                    fragment.binding.secondBlock,
                                    fragment.binding.thirdBlock,
                                    fragment.binding.fourthBlock
                                )
                            fragment.binding.secondBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(
                                    fragment.binding.thirdBlock,
                                    fragment.binding.fourthBlock
                                )
                            // E.g. an animated value of 300 with totalHeight(fourthBlock)
                            // returning 80 puts thirdBlock at 220.
                            fragment.binding.thirdBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(fragment.binding.fourthBlock)
                        }

                        2131362435 -> {
                            fragment.binding.firstBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(
                                    fragment.binding.secondBlock,
                                    fragment.binding.thirdBlock
                                )
                            fragment.binding.secondBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(fragment.binding.thirdBlock)
                        }

                        2131362434 -> {
                            fragment.binding.firstBlock.translationY =
                                (animator.animatedValue as Int).toFloat() - Guide5Fragment.totalHeight(fragment.binding.secondBlock)
                        }
                    }
                    // Every id, including unmatched ones, still moves the layout itself by the
                    // full animated value.
                    constraintLayout.translationY = (animator.animatedValue as Int).toFloat()
                }
            }

            else -> {
                val fragment = target as AnimationHolder
                val buttonParent =
                    ((fragment.controller as ViewController).view.parent as View)
                // Only requests a redraw; nothing is translated in this mode.
                buttonParent.invalidate()
            }
        }
    }
}
