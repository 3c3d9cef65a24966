package app.ripple.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Sheet callback of the star dialog: once the sheet is swiped away the dialog is dismissed. */
class BackPressCallback(
    private val dialog: StarRippleDialog,
    private val mode: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
