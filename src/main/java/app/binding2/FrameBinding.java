/*
 * Wraps a FrameLayout root with a LinearLayout and an inner frame container for view binding. The
 * variant number is stored as given.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built from.
    public final int variant;
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout root, LinearLayout linearLayout, FrameLayout frameContainer, int i) {
        this.variant = i;
        this.rootView = root;
        this.linearContent = linearLayout;
        this.container = frameContainer;
    }

    @Override
    public final View getRoot() {
        // Every variant returns the same rootView, so the variant never changes the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public final FrameLayout container;
    public final LinearLayout linearContent;

}
