/*
 * Pads a view's bottom by a fixed base padding plus the keyboard's inset, or the navigation bar's
 * inset when the keyboard inset is zero. The insets are returned unchanged, so other handlers
 * still see them.
 */
package bottomsheet

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomPaddingListener(val bottomPadding: Int): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsCompat = insets

        val systemBars = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())

        val statusBar = insetsCompat.getInsets(WindowInsetsCompat.Type.ime())

        val statusBarInsets = statusBar.bottom

        var bottomInset = statusBarInsets;
        // Example: base 16 with keyboard 0 and navigation bar 48 gives 64, while keyboard 300
        // gives 316 and the navigation bar is ignored.
        if (bottomInset <= 0) {
            bottomInset = systemBars.bottom;
        }

        val paddingBottom = bottomPadding + bottomInset;

        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom);

        val insets2 = insets;

        return insets2;

    }
}
