/*
 * Holds typed references to the views of one guide screen, passed in already found, since this
 * class has no bind method. The constructor takes twelve views and fills fifteen fields, so some
 * views are reachable under two names. getViewPager exposes the pager under a second name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class GuideBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.FrameLayout adLayer;
    public final com.airbnb.lottie.LottieAnimationView checkmark;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final android.widget.ImageView skipButton;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.TextView nextButton;
    public final androidx.constraintlayout.widget.ConstraintLayout adLayout;
    public final android.widget.FrameLayout adFrame;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomAd;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager pager;
    public final android.widget.ProgressBar progress;
    public final android.widget.ImageView illustration;
    public final android.widget.TextView label;

    /**
     * Maps twelve views onto fifteen fields. view2 goes to adLayer and adFrame, view6 to
     * loadingView and progress, and view8 to adLayout and bottomAd. Changing the visibility or
     * contents through one of these names affects the other as well.
     */
    public GuideBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.FrameLayout view1, android.widget.FrameLayout view2, com.airbnb.lottie.LottieAnimationView view3, androidx.constraintlayout.widget.ConstraintLayout view4, android.widget.ImageView view5, android.widget.ProgressBar view6, android.widget.TextView view7, androidx.constraintlayout.widget.ConstraintLayout view8, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager view9, android.widget.ImageView view10, android.widget.TextView view11) {
        this.root = view0;
        this.adContainer = view1;
        this.adLayer = view2;
        this.checkmark = view3;
        this.content = view4;
        this.skipButton = view5;
        this.loadingView = view6;
        this.nextButton = view7;
        this.adLayout = view8;
        // Same object as adLayer, and bottomAd below is the same object as adLayout.
        this.adFrame = view2;
        this.bottomAd = view8;
        this.pager = view9;
        // Same ProgressBar as loadingView.
        this.progress = view6;
        this.illustration = view10;
        this.label = view11;
    }

    @Override
    public View getRoot() {
        return root;
    }


    // The guide pages (the name the page adapter factory uses).
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager getViewPager() {
        return pager;
    }
}
