package bottomsheet

import android.view.ViewGroup

// The window size of a dialog; [flags] are the caller's style bits, kept for the dialog.
class DialogConfig(val flags: Int) {
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
