/*
 * Holds the views of the water cup layout in public final fields, so callers reach each one
 * directly without lookups. The constructor is the only way in: it takes views that were already
 * found and only stores them, and getRoot hands back the outer layout.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// View binding of the water cup (layout water_cup): the views in the order the cup view passes them.
public final class WaterCupBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView ivBottle;
    public final android.widget.ImageView ivSlide;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.VerticalSeekBar seekBar;
    public final android.widget.TextView tvTips;
    public final android.view.View vLevelThree;
    public final android.view.View vLevelTwo;
    public final android.view.View vLevelOne;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaveView waveView;

    /**
     * Arguments are stored as given, with no null or type check, so a view passed in the wrong
     * slot or as null shows up only when its field is used.
     */
    public WaterCupBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView ivBottle, android.widget.ImageView ivSlide, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.VerticalSeekBar seekBar, android.widget.TextView tvTips, android.view.View vLevelThree, android.view.View vLevelTwo, android.view.View vLevelOne, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaveView waveView) {
        this.root = root;
        this.ivBottle = ivBottle;
        this.ivSlide = ivSlide;
        this.seekBar = seekBar;
        this.tvTips = tvTips;
        this.vLevelThree = vLevelThree;
        this.vLevelTwo = vLevelTwo;
        this.vLevelOne = vLevelOne;
        this.waveView = waveView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
