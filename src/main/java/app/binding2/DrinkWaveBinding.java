/*
 * Holds five views of one layout in public final fields, each assigned once by position from the
 * constructor, with the first argument serving as the root returned by getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class DrinkWaveBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.airbnb.lottie.LottieAnimationView fallbackView;
    public final android.widget.TextView adLabel;
    public final android.widget.TextView adContainer;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.DrinkWaveProgressView waveView;

    /**
     * Arguments map by index to fields: view2 goes to adLabel and view3 to adContainer, both
     * TextViews, so swapping them would still compile and bind each name to the other view.
     */
    public DrinkWaveBinding(androidx.constraintlayout.widget.ConstraintLayout view0, com.airbnb.lottie.LottieAnimationView view1, android.widget.TextView view2, android.widget.TextView view3, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.DrinkWaveProgressView view4) {
        this.root = view0;
        this.fallbackView = view1;
        this.adLabel = view2;
        this.adContainer = view3;
        this.waveView = view4;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
