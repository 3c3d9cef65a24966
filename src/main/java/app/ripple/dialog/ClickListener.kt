package app.ripple.dialog

import android.view.View

/**
 * The five stars (index 0..4) pick a rating and move the dialog to that stage; the confirm
 * button (index 5) closes the dialog and hands the chosen rating to the dialog's callback:
 * four or five stars go to the rating, fewer to the feedback.
 */
class ClickListener(
    private val dialog: StarRippleDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index < 5) {
            dialog.setStage(index + 1)
            return
        }
        val rating = dialog.stage
        if (rating == 0) return
        dialog.dismiss()
        if (rating >= 4) {
            dialog.callback.onRate(rating)
        } else {
            dialog.callback.onFeedback(rating)
        }
    }
}
