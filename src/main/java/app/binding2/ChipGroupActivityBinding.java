/*
 * Holds the views of a screen built from a chip group, an edit text, a scroll view, a list and a
 * round submit button, all passed in by the caller because no lookup method exists here. Ten
 * constructor views fill fifteen fields, so some views can be reached under two or three names,
 * and a listener or text set through one name is set on the others too.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ChipGroupActivityBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    public final androidx.appcompat.widget.AppCompatEditText etFeedback;
    public final androidx.appcompat.widget.AppCompatEditText feedbackInput;
    public final androidx.appcompat.widget.AppCompatEditText etContent;
    public final androidx.appcompat.widget.AppCompatImageView btnAttach;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView btnSubmit;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMain;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View topBar;
    public final androidx.appcompat.widget.LinearLayoutCompat contentView;

    public ChipGroupActivityBinding(androidx.constraintlayout.widget.ConstraintLayout view0, com.google.android.material.chip.ChipGroup view1, androidx.appcompat.widget.LinearLayoutCompat view2, androidx.appcompat.widget.AppCompatEditText view3, androidx.appcompat.widget.AppCompatImageView view4, androidx.core.widget.NestedScrollView view5, androidx.recyclerview.widget.RecyclerView view6, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView view7, androidx.constraintlayout.widget.ConstraintLayout view8, android.view.View view9) {
        this.root = view0;
        this.chipGroup = view1;
        this.contentLayout = view2;
        // etFeedback, feedbackInput and etContent all hold view3, the only edit text passed in.
        this.etFeedback = view3;
        this.feedbackInput = view3;
        this.etContent = view3;
        this.btnAttach = view4;
        this.scrollView = view5;
        this.recyclerView = view6;
        // btnSubmit and submitButton are the same round text view.
        this.btnSubmit = view7;
        this.submitButton = view7;
        // layoutMain and container both hold view8, while root comes from view0, so these names
        // point to the root only if the caller passes the same layout twice.
        this.layoutMain = view8;
        this.container = view8;
        this.topBar = view9;
        // contentView repeats contentLayout; both hold view2.
        this.contentView = view2;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
