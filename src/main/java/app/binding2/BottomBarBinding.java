/*
 * Holds the views of a bottom-bar layout, handed ready-made to the constructor by the caller,
 * since there is no bind or inflate method here. The views must be passed in the declared
 * parameter order, and getRoot returns the first one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class BottomBarBinding extends MainBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.BottomBar bottomNavigation;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.BottomBar tabLayout;
    public final android.widget.FrameLayout bottomBannerLayout;

    public BottomBarBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.FrameLayout view1, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.BottomBar view2, android.widget.FrameLayout view3, android.view.View view4) {
        this.root = view0;
        this.adContainer = view1;
        this.bottomNavigation = view2;
        // bottomNavigation and tabLayout are the same BottomBar instance, so a change made through
        // either name affects both.
        this.tabLayout = view2;
        this.bottomBannerLayout = view3;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
