/*
 * Binds the widget home screen: inflate() inflates activity_widget_home_screen and passes it to
 * bind(), which checks six child views by id and hands them with the LinearLayout root to the
 * constructor. The constructor keeps the back icon, the top bar and both add buttons. The getters
 * near the end reach the two progress rings, which are not stored, by looking up their ids again.
 * getCloseButton is the back icon under another name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class RingLinearBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final android.view.View topBar;
    // The add buttons of the 2x2 (first) and 4x2 (second) widget previews.
    public final androidx.appcompat.widget.AppCompatTextView firstButton;
    public final androidx.appcompat.widget.AppCompatTextView secondButton;

    /**
     * view2 and view3 are checked by bind() but not kept, so the ring getters find them anew;
     * view4 and view5 become firstButton and secondButton.
     */
    public RingLinearBinding(android.widget.LinearLayout view0, androidx.appcompat.widget.AppCompatImageView view1, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view2, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view3, androidx.appcompat.widget.AppCompatTextView view4, androidx.appcompat.widget.AppCompatTextView view5, android.view.View view6) {
        this.root = view0;
        this.ivBack = view1;
        this.topBar = view6;
        this.firstButton = view4;
        this.secondButton = view5;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static RingLinearBinding bind(View view) {
        // The first missing id ends the lookups with an exception naming it, so the ids after it
        // are not checked.
        androidx.appcompat.widget.AppCompatImageView view1 = ViewBindings.findChildViewById(view, 2131362283);
        if (view1 == null) {
            throw missing(view, 2131362283);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view2 = ViewBindings.findChildViewById(view, 2131362314);
        if (view2 == null) {
            throw missing(view, 2131362314);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view3 = ViewBindings.findChildViewById(view, 2131362315);
        if (view3 == null) {
            throw missing(view, 2131362315);
        }
        androidx.appcompat.widget.AppCompatTextView view4 = ViewBindings.findChildViewById(view, 2131362938);
        if (view4 == null) {
            throw missing(view, 2131362938);
        }
        androidx.appcompat.widget.AppCompatTextView view5 = ViewBindings.findChildViewById(view, 2131362939);
        if (view5 == null) {
            throw missing(view, 2131362939);
        }
        android.view.View view6 = ViewBindings.findChildViewById(view, 2131363212);
        if (view6 == null) {
            throw missing(view, 2131363212);
        }
        // The root must be a LinearLayout, or this cast throws.
        return new RingLinearBinding((android.widget.LinearLayout) view, view1, view2, view3, view4, view5, view6);
    }

    /**
     * Builds the exception for bind() to throw; its message ends with the id's resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    public static RingLinearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RingLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout parameters but never attached by the inflater, so
        // bind() gets the inflated root; attaching is done by hand below.
        View view = inflater.inflate(brirora.waterreminder.watertrackerapp.drinkwater.R.layout.activity_widget_home_screen, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws; the one-argument
        // inflate passes null and false and so never reaches this branch.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


    // The widget home screen's previews and buttons (looked up by the ids bind() checks).
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView getProgress2x2() {
        // Each call does a new findViewById; the ids match those bind() required, so the result is
        // the checked view while the tree stays unchanged.
        return root.findViewById(2131362314);
    }

    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView getProgress4x2() {
        return root.findViewById(2131362315);
    }

    /**
     * These return the same objects as firstButton and secondButton, found again by id.
     */
    public androidx.appcompat.widget.AppCompatTextView getAdd2x2Button() {
        return root.findViewById(2131362938);
    }

    public androidx.appcompat.widget.AppCompatTextView getAdd4x2Button() {
        return root.findViewById(2131362939);
    }

    public androidx.appcompat.widget.AppCompatImageView getCloseButton() {
        // Returns the stored ivBack field, with no lookup.
        return ivBack;
    }
}
