package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class GuideLanguageBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.FrameLayout adLayout;
    public final android.widget.FrameLayout adBackground;
    public final com.airbnb.lottie.LottieAnimationView checkView;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.ConstraintLayout nextButton;
    public final android.view.View languageIcon;
    public final android.widget.ImageView logo;

    public GuideLanguageBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.AppCompatTextView view1, android.widget.FrameLayout view2, android.widget.FrameLayout view3, android.widget.FrameLayout view4, com.airbnb.lottie.LottieAnimationView view5, android.view.View view6, androidx.appcompat.widget.AppCompatImageView view7, androidx.constraintlayout.widget.ConstraintLayout view8, android.widget.FrameLayout view9, androidx.recyclerview.widget.RecyclerView view10, android.widget.TextView view11, androidx.constraintlayout.widget.ConstraintLayout view12, android.widget.ImageView view13) {
        this.root = view0;
        this.subtitleView = view1;
        this.adContainer = view2;
        this.adLayout = view3;
        this.adBackground = view4;
        this.checkView = view5;
        this.backButton = view7;
        this.rootLayout = view8;
        this.recyclerView = view10;
        this.titleView = view11;
        this.nextButton = view12;
        this.languageIcon = view6;
        this.logo = view13;
    }

    @Override
    public View getRoot() {
        return root;
    }


    // The names the native ad code uses: the bordered card around the ad, and the frame shown
    // in its place until an ad is there.
    public android.widget.FrameLayout getAdCard() {
        return adBackground;
    }

    public android.widget.FrameLayout getAdPlaceholder() {
        return adLayout;
    }

    // The ad card that the embedded module hides when it has no ad to show.
    public android.widget.FrameLayout getContentView() {
        return adBackground;
    }
}
