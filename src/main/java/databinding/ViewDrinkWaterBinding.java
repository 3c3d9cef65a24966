/*
 * Holds the root and three views of the drink-water layout: an immersive view, a progress text and
 * a wave view. There is no inflate or bind here, so instances come only from the public
 * constructor, and nothing in this class checks the views for null.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ImmersiveView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaveView;

/** The views of DrinkWaterView (view_drink_water); the view finds them itself. */
public final class ViewDrinkWaterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImmersiveView immersiveView;
    public final TextView progressView;
    public final WaveView waveView;

    /**
     * The caller supplies all four views directly; they are stored as given.
     */
    public ViewDrinkWaterBinding(ConstraintLayout rootView, ImmersiveView immersiveView, TextView progressView,
                                 WaveView waveView) {
        this.rootView = rootView;
        this.immersiveView = immersiveView;
        this.progressView = progressView;
        this.waveView = waveView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
