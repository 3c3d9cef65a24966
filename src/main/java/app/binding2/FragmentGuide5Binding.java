/*
 * Holds typed references to the nineteen views of one page layout, found once by bind and kept in
 * final fields for the page code to read. bind searches the given root for eighteen child views by
 * resource ID and throws at the first one it cannot find. It then passes them, with the root cast
 * to ConstraintLayout, to the constructor, which maps each argument position to a named field. The
 * four progress items are also exposed through block getters, and the six text fields declared at
 * the end are set in that same constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class FragmentGuide5Binding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout animationContainer;
    public final android.widget.ImageView actionClickToHide;
    public final android.widget.ImageView actionClickToHide1;
    public final android.widget.ImageView actionClickToHide2;
    public final androidx.constraintlayout.widget.ConstraintLayout progressItem1;
    public final androidx.constraintlayout.widget.ConstraintLayout progressItem2;
    public final androidx.constraintlayout.widget.ConstraintLayout progressItem3;
    public final androidx.constraintlayout.widget.ConstraintLayout progressItem4;
    /**
     * The three progress bars come from consecutive lookups (view10 to view12), so stickyContent1
     * to stickyContent3 follow the order of the lookups in bind.
     */
    public final android.widget.ProgressBar stickyContent1;
    public final android.widget.ProgressBar stickyContent2;
    public final android.widget.ProgressBar stickyContent3;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView customAmount;

    /**
     * Each field is chosen by argument position alone: view1 goes to percentText and view14 to
     * view18 go to the five text fields at the end. bind must pass its lookups in exactly this
     * order, because two views of the same type in swapped slots would still compile but land in
     * the wrong fields.
     */
    public FragmentGuide5Binding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.TextView view1, android.widget.FrameLayout view2, android.widget.ImageView view3, android.widget.ImageView view4, android.widget.ImageView view5, androidx.constraintlayout.widget.ConstraintLayout view6, androidx.constraintlayout.widget.ConstraintLayout view7, androidx.constraintlayout.widget.ConstraintLayout view8, androidx.constraintlayout.widget.ConstraintLayout view9, android.widget.ProgressBar view10, android.widget.ProgressBar view11, android.widget.ProgressBar view12, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView view13, android.widget.TextView view14, android.widget.TextView view15, android.widget.TextView view16, android.widget.TextView view17, android.widget.TextView view18) {
        this.root = view0;
        this.animationContainer = view2;
        this.actionClickToHide = view3;
        this.actionClickToHide1 = view4;
        this.actionClickToHide2 = view5;
        this.progressItem1 = view6;
        this.progressItem2 = view7;
        this.progressItem3 = view8;
        this.progressItem4 = view9;
        this.stickyContent1 = view10;
        this.stickyContent2 = view11;
        this.stickyContent3 = view12;
        this.customAmount = view13;
        // percentText is declared below the getters, but as a final field it still has to be
        // assigned here, once, like every field above it.
        this.percentText = view1;
        this.pickerHint = view14;
        this.pickerHintValue = view15;
        this.progressDescription1 = view16;
        this.progressDescription2 = view17;
        this.progressDescription3 = view18;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static FragmentGuide5Binding bind(View view) {
        // Lookups run in parameter order and stop at the first null, so a layout without this view
        // fails before any later ID is searched. ViewBindings.findChildViewById returns the type
        // the variable asks for, so a view of another type under this ID fails with a
        // ClassCastException here, not with the missing-view error.
        android.widget.TextView view1 = ViewBindings.findChildViewById(view, 2131361811);
        if (view1 == null) {
            throw missing(view, 2131361811);
        }
        android.widget.FrameLayout view2 = ViewBindings.findChildViewById(view, 2131362222);
        if (view2 == null) {
            throw missing(view, 2131362222);
        }
        android.widget.ImageView view3 = ViewBindings.findChildViewById(view, 2131362347);
        if (view3 == null) {
            throw missing(view, 2131362347);
        }
        android.widget.ImageView view4 = ViewBindings.findChildViewById(view, 2131362348);
        if (view4 == null) {
            throw missing(view, 2131362348);
        }
        android.widget.ImageView view5 = ViewBindings.findChildViewById(view, 2131362349);
        if (view5 == null) {
            throw missing(view, 2131362349);
        }
        androidx.constraintlayout.widget.ConstraintLayout view6 = ViewBindings.findChildViewById(view, 2131362433);
        if (view6 == null) {
            throw missing(view, 2131362433);
        }
        androidx.constraintlayout.widget.ConstraintLayout view7 = ViewBindings.findChildViewById(view, 2131362434);
        if (view7 == null) {
            throw missing(view, 2131362434);
        }
        androidx.constraintlayout.widget.ConstraintLayout view8 = ViewBindings.findChildViewById(view, 2131362435);
        if (view8 == null) {
            throw missing(view, 2131362435);
        }
        androidx.constraintlayout.widget.ConstraintLayout view9 = ViewBindings.findChildViewById(view, 2131362436);
        if (view9 == null) {
            throw missing(view, 2131362436);
        }
        android.widget.ProgressBar view10 = ViewBindings.findChildViewById(view, 2131362607);
        if (view10 == null) {
            throw missing(view, 2131362607);
        }
        android.widget.ProgressBar view11 = ViewBindings.findChildViewById(view, 2131362608);
        if (view11 == null) {
            throw missing(view, 2131362608);
        }
        android.widget.ProgressBar view12 = ViewBindings.findChildViewById(view, 2131362609);
        if (view12 == null) {
            throw missing(view, 2131362609);
        }
        // The type of this lookup is the app's CircularProgressView, so the layout must hold that
        // class under this ID, not a plain View.
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView view13 = ViewBindings.findChildViewById(view, 2131362690);
        if (view13 == null) {
            throw missing(view, 2131362690);
        }
        android.widget.TextView view14 = ViewBindings.findChildViewById(view, 2131363133);
        if (view14 == null) {
            throw missing(view, 2131363133);
        }
        android.widget.TextView view15 = ViewBindings.findChildViewById(view, 2131363134);
        if (view15 == null) {
            throw missing(view, 2131363134);
        }
        android.widget.TextView view16 = ViewBindings.findChildViewById(view, 2131363135);
        if (view16 == null) {
            throw missing(view, 2131363135);
        }
        android.widget.TextView view17 = ViewBindings.findChildViewById(view, 2131363136);
        if (view17 == null) {
            throw missing(view, 2131363136);
        }
        android.widget.TextView view18 = ViewBindings.findChildViewById(view, 2131363137);
        if (view18 == null) {
            throw missing(view, 2131363137);
        }
        // The root itself is not looked up. It is cast directly, so bind requires a
        // ConstraintLayout as the root and throws ClassCastException for any other root type.
        return new FragmentGuide5Binding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18);
    }

    /**
     * Builds, but does not throw, the exception reported for an absent view. Its message is the
     * prefix from StringDecoder.decodeString joined with the full resource name of the ID, so the
     * error names the view. getResourceName itself throws Resources.NotFoundException if the ID is
     * unknown to the resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    // The four progress items as the blocks that slide in, top to bottom.
    public androidx.constraintlayout.widget.ConstraintLayout getFirstBlock() { return progressItem1; }
    /**
     * Like getFirstBlock, these return the same objects as the progressItem fields, so code using
     * either name acts on the same view.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getSecondBlock() { return progressItem2; }
    public androidx.constraintlayout.widget.ConstraintLayout getThirdBlock() { return progressItem3; }
    public androidx.constraintlayout.widget.ConstraintLayout getFourthBlock() { return progressItem4; }

    // The texts of the page: the animated percentage, the hint above the amount and its value,
    // and the descriptions beside the three progress bars.
    public final android.widget.TextView percentText;
    public final android.widget.TextView pickerHint;
    public final android.widget.TextView pickerHintValue;
    public final android.widget.TextView progressDescription1;
    public final android.widget.TextView progressDescription2;
    public final android.widget.TextView progressDescription3;
}
