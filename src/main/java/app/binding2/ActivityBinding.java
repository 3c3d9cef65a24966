/*
 * Keeps the views of one layout in final fields filled from the constructor, and returns the top
 * one through the ViewBinding contract. Some fields are aliases: the constructor stores one
 * argument under two or three names. contentLayout and contentPanel both hold view4, and waterCup,
 * waveProgress and waterCupView all hold view21. Any of these names reaches the same view object,
 * so a change made through one is seen through the others.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ActivityBinding implements ViewBinding {
    /**
     * The top view. It comes from view0 and is what getRoot returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout adContainer;
    /**
     * Holds view4, the same object as contentPanel.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout headerView;
    public final android.widget.EditText amountInput;
    public final android.widget.ImageView closeButton;
    public final androidx.appcompat.widget.AppCompatImageView drinkIcon;
    public final android.widget.ImageView amountButton;
    public final android.widget.ImageView laterButton;
    public final android.view.View backgroundView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView unitText;
    public final android.widget.TextClock timeClock;
    public final android.widget.TextView amPmText;
    public final android.widget.TextView tipsText;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.TextImageView drinkInfoText;
    public final android.widget.LinearLayout drinkButton;
    public final android.view.View overlay;
    /**
     * waterCup, waveProgress and waterCupView all hold the last argument, view21, so they are one
     * WaterCupView under three names.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView waterCup;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView waveProgress;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView waterCupView;

    /**
     * Arguments bind by position, not by type. view1 to view3 share the FrameLayout type and view4
     * to view6 share the ConstraintLayout type, so swapping two of them at a call site still
     * compiles but binds the wrong view. No argument is checked for null; a null goes straight
     * into its final field.
     */
    public ActivityBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.FrameLayout view1, android.widget.FrameLayout view2, android.widget.FrameLayout view3, androidx.constraintlayout.widget.ConstraintLayout view4, androidx.constraintlayout.widget.ConstraintLayout view5, androidx.constraintlayout.widget.ConstraintLayout view6, android.widget.EditText view7, android.widget.ImageView view8, androidx.appcompat.widget.AppCompatImageView view9, android.widget.ImageView view10, android.widget.ImageView view11, android.view.View view12, android.widget.TextView view13, android.widget.TextView view14, android.widget.TextClock view15, android.widget.TextView view16, android.widget.TextView view17, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.TextImageView view18, android.widget.LinearLayout view19, android.view.View view20, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView view21) {
        this.root = view0;
        this.adContainer = view1;
        this.contentLayout = view4;
        this.contentPanel = view4;
        this.headerView = view6;
        this.amountInput = view7;
        this.closeButton = view8;
        this.drinkIcon = view9;
        this.amountButton = view10;
        this.laterButton = view11;
        this.backgroundView = view12;
        this.titleText = view13;
        this.unitText = view14;
        this.timeClock = view15;
        this.amPmText = view16;
        this.tipsText = view17;
        this.drinkInfoText = view18;
        this.drinkButton = view19;
        this.overlay = view20;
        this.waterCup = view21;
        this.waveProgress = view21;
        this.waterCupView = view21;
    }

    /**
     * Returns the view0 argument, which the ViewBinding contract reports as the layout's top view.
     */
    @Override
    public View getRoot() {
        return root;
    }

    // The cup view under the name the amount listeners use.
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView getCupView() {
        // Returns waterCup, the same object as waveProgress and waterCupView. Listeners using this
        // getter and code using those fields act on one view.
        return waterCup;
    }

    /**
     * Returns amountInput, the EditText passed as view7, which is the same object the public field
     * exposes.
     */
    public android.widget.EditText getInputView() {
        return amountInput;
    }
}
