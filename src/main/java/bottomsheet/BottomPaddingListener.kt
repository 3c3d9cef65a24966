package bottomsheet

import android.view.View
import o0.o0_2
import o0.s_2

class BottomPaddingListener(val bottomPadding: Int): s_2 {

    override fun g(v: View, insets: o0_2): o0_2 {
        val insetsCompat = insets.a

        val systemBars = insetsCompat.f(2)

        val statusBar = insetsCompat.f(8)

        val statusBarInsets = statusBar.d

        var bottomInset = statusBarInsets;
        if (bottomInset <= 0) {
            bottomInset = systemBars.d;
        }

        val paddingBottom = bottomPadding + bottomInset;

        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom);

        val insets2 = insets;

        return insets2;

    }
}
