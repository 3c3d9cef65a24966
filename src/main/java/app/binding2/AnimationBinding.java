/*
 * Holds the views of a frame-rooted layout for an Android view binding, and getRoot hands back the
 * frame. The constructor stores each of its three child views under two field names. As a result,
 * imageView and icon always refer to the same object, as do titleView and animation, and
 * subtitleView and divider.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built from.
    public final int variant;
    public final FrameLayout rootView;

    /**
     * The LinearLayout and the frame container are kept once each. The variant number is stored as
     * given and is not checked.
     */
    public AnimationBinding(FrameLayout root, ImageView imageView, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, FrameLayout frameContainer, View view, int i) {
        this.variant = i;
        this.rootView = root;
        this.imageView = imageView;
        this.titleView = lottieAnimationView;
        this.linearContent = linearLayout;
        this.container = frameContainer;
        this.subtitleView = view;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant has no effect on the result.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public final ImageView imageView;
    public final LottieAnimationView titleView;
    public final FrameLayout container;
    public final View subtitleView;
    public final LinearLayout linearContent;
    // The same views under the names the tips use: the arrow, the hand and the anchor frame.
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final View divider;
}
