/*
 * Keeps the views of one layout in final fields set from constructor arguments, and returns the
 * top view through the ViewBinding contract. Getters expose the amount input and the cup view
 * under further names. Many fields are aliases of one argument: layoutContent and contentPanel
 * share view4, etAmount and amountInput share view6, btnReset and ivEdit share view10, and
 * cupView, waveProgress and waterCupView share view22. Code reaching a view by any of these names
 * works on the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ActivityWaterSettingBinding implements ViewBinding {
    /**
     * The top view; it comes from view0 and getRoot returns it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout adContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final androidx.constraintlayout.widget.ConstraintLayout contentPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout topBar;
    /**
     * etAmount is view6. amountInput and the getters getAmountInput and getEtCapacity all reach
     * this same EditText.
     */
    public final android.widget.EditText etAmount;
    public final android.widget.ImageView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivDrink;
    public final android.widget.ImageView ivCup;
    /**
     * btnReset holds view10, the same ImageView as ivEdit.
     */
    public final android.widget.ImageView btnReset;
    public final android.view.View btnDone;
    public final android.widget.TextView tvUnit;
    public final android.widget.TextView tvTips;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.TextImageView tvHydration;
    /**
     * maskCupView takes view17 and tipCupView takes view19. The field order differs from the
     * argument order, so read the constructor before adding or moving one of these views.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView maskCupView;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingCup tipCupView;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView cupView;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView waveProgress;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView waterCupView;
    public final android.widget.EditText amountInput;
    public final android.widget.ImageView ivEdit;
    public final android.widget.FrameLayout layoutDrink;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupEdit maskCupEdit;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink maskDrink;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit tipEdit;

    /**
     * Arguments bind by position. view16 to view20 are five distinct beginner types in the order
     * mask cup edit, mask cup view, mask drink, tip cup, tip edit, which the field list does not
     * follow. No argument is checked for null.
     */
    public ActivityWaterSettingBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.FrameLayout view1, android.widget.FrameLayout view2, android.widget.FrameLayout view3, androidx.constraintlayout.widget.ConstraintLayout view4, androidx.constraintlayout.widget.ConstraintLayout view5, android.widget.EditText view6, android.widget.ImageView view7, androidx.appcompat.widget.AppCompatImageView view8, android.widget.ImageView view9, android.widget.ImageView view10, android.widget.FrameLayout view11, android.view.View view12, android.widget.TextView view13, android.widget.TextView view14, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.TextImageView view15, brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupEdit view16, brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView view17, brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink view18, brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingCup view19, brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit view20, android.view.View view21, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView view22) {
        this.root = view0;
        this.adContainer = view1;
        this.layoutContent = view4;
        this.contentPanel = view4;
        this.topBar = view5;
        this.etAmount = view6;
        this.ivBack = view7;
        this.ivDrink = view8;
        this.ivCup = view9;
        this.btnReset = view10;
        this.btnDone = view12;
        this.tvUnit = view13;
        this.tvTips = view14;
        this.tvHydration = view15;
        this.maskCupView = view17;
        this.tipCupView = view19;
        this.cupView = view22;
        this.waveProgress = view22;
        this.waterCupView = view22;
        this.amountInput = view6;
        this.ivEdit = view10;
        // layoutDrink is view11, the FrameLayout that sits between btnReset and btnDone in the
        // argument list.
        this.layoutDrink = view11;
        this.maskCupEdit = view16;
        this.maskDrink = view18;
        this.tipEdit = view20;
    }

    /**
     * Returns the view0 argument, the layout's top view for the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return root;
    }

    // The amount input under the name the seek bar listener uses.
    public android.widget.EditText getAmountInput() {
        // Returns etAmount, the same object that amountInput and getEtCapacity give, since both
        // fields hold view6.
        return etAmount;
    }

    /**
     * A second getter for etAmount. Both getters return one EditText, so reading or editing
     * through either sees the same text.
     */
    public android.widget.EditText getEtCapacity() {
        return etAmount;
    }

    /**
     * Returns cupView, which holds view22, as do waveProgress and waterCupView.
     */
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView getWaterCupView() {
        return cupView;
    }
}
