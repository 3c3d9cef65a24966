/*
 * Holds the views of one layout as public final fields, each set once by the constructor from
 * positional arguments, so callers read them directly or through getRoot and getGoalText. Several
 * fields share one view: textPageSize, amountText and input are the same text view, and
 * textPageSizeUnit and unitText are another, so text set through one name shows under all of them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class DoneBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.LinearLayout nextButtonLayout;
    public final android.view.View nextButton;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView wavePageSizeView;
    public final android.widget.TextView skipTextView;
    public final androidx.appcompat.widget.AppCompatTextView tabFOZ;
    public final androidx.appcompat.widget.AppCompatTextView tabG;
    public final androidx.appcompat.widget.AppCompatTextView tabML;
    public final androidx.appcompat.widget.AppCompatTextView tabOZ;
    public final androidx.appcompat.widget.AppCompatTextView textPageSize;
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    public final androidx.appcompat.widget.AppCompatTextView input;
    public final androidx.appcompat.widget.AppCompatTextView textPageSizeUnit;
    public final androidx.appcompat.widget.AppCompatTextView unitText;

    /**
     * Arguments map to fields by position, so a caller must pass the views in exactly this order;
     * a view of the wrong class fails at compile time, but two same-typed text views passed in
     * swapped order compile and bind to the wrong fields.
     */
    public DoneBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.LinearLayout view1, android.view.View view2, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView view3, android.widget.TextView view4, androidx.appcompat.widget.AppCompatTextView view5, androidx.appcompat.widget.AppCompatTextView view6, androidx.appcompat.widget.AppCompatTextView view7, androidx.appcompat.widget.AppCompatTextView view8, androidx.appcompat.widget.AppCompatTextView view9, androidx.appcompat.widget.AppCompatTextView view10, android.view.View view11) {
        this.root = view0;
        this.nextButtonLayout = view1;
        this.nextButton = view2;
        this.wavePageSizeView = view3;
        this.skipTextView = view4;
        this.tabFOZ = view5;
        this.tabG = view6;
        this.tabML = view7;
        this.tabOZ = view8;
        this.textPageSize = view9;
        // Same object as textPageSize, so for example setting amountText to "250" also changes
        // what textPageSize and getGoalText show.
        this.amountText = view9;
        this.input = view9;
        this.textPageSizeUnit = view10;
        this.unitText = view10;
    }

    @Override
    public View getRoot() {
        // Satisfies ViewBinding with the constraint layout passed first to the constructor.
        return root;
    }

    /** The daily goal's amount text (the page size text). */
    public androidx.appcompat.widget.AppCompatTextView getGoalText() {
        return textPageSize;
    }
}
