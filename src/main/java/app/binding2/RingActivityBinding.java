/*
 * Binds the widget guide screen: inflate() inflates activity_widget_guide and passes it to bind(),
 * which checks nine child views by id and hands them to the constructor. The constructor keeps
 * five of them plus the root in fields and gives the four guide names to the same two icons. The
 * getters at the end look the other four views up again on each call. Each getter therefore
 * depends on the id it shares with bind().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class RingActivityBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView addIcon;
    public final androidx.appcompat.widget.AppCompatImageView fingerIcon;
    public final android.view.View guideCard;
    public final android.view.View highlightView;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView rollingNumber;
    // The names the guide's animation steps know the views by: the icons appear one after the
    // other (first/second preview), the finger taps (tap indicator) and the add icon is pressed (target).
    public final androidx.appcompat.widget.AppCompatImageView firstPreview;
    public final androidx.appcompat.widget.AppCompatImageView secondPreview;
    public final androidx.appcompat.widget.AppCompatImageView tapIndicator;
    public final androidx.appcompat.widget.AppCompatImageView targetView;

    /**
     * view3 and view7 to view9 are not stored; bind() only checks that they exist, and later code
     * reaches them through the getters.
     */
    public RingActivityBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.AppCompatImageView view1, androidx.appcompat.widget.AppCompatImageView view2, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view3, android.view.View view4, android.view.View view5, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView view6, android.widget.TextView view7, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView view8, androidx.appcompat.widget.AppCompatTextView view9) {
        this.root = view0;
        this.addIcon = view1;
        this.fingerIcon = view2;
        this.guideCard = view4;
        this.highlightView = view5;
        this.rollingNumber = view6;
        // firstPreview and targetView are the same object as addIcon, and secondPreview and
        // tapIndicator the same as fingerIcon. An animation run through one name therefore moves
        // the view known by the others.
        this.firstPreview = view1;
        this.secondPreview = view2;
        this.tapIndicator = view2;
        this.targetView = view1;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static RingActivityBinding bind(View view) {
        // Lookups run in argument order and stop at the first missing id, so only that one is
        // reported.
        androidx.appcompat.widget.AppCompatImageView view1 = ViewBindings.findChildViewById(view, 2131361950);
        if (view1 == null) {
            throw missing(view, 2131361950);
        }
        androidx.appcompat.widget.AppCompatImageView view2 = ViewBindings.findChildViewById(view, 2131362192);
        if (view2 == null) {
            throw missing(view, 2131362192);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView view3 = ViewBindings.findChildViewById(view, 2131362313);
        if (view3 == null) {
            throw missing(view, 2131362313);
        }
        android.view.View view4 = ViewBindings.findChildViewById(view, 2131362682);
        if (view4 == null) {
            throw missing(view, 2131362682);
        }
        android.view.View view5 = ViewBindings.findChildViewById(view, 2131362683);
        if (view5 == null) {
            throw missing(view, 2131362683);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView view6 = ViewBindings.findChildViewById(view, 2131362685);
        if (view6 == null) {
            throw missing(view, 2131362685);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131362937);
        if (view7 == null) {
            throw missing(view, 2131362937);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView view8 = ViewBindings.findChildViewById(view, 2131362972);
        if (view8 == null) {
            throw missing(view, 2131362972);
        }
        androidx.appcompat.widget.AppCompatTextView view9 = ViewBindings.findChildViewById(view, 2131362984);
        if (view9 == null) {
            throw missing(view, 2131362984);
        }
        // The root must be a ConstraintLayout, or this cast throws after all nine lookups have
        // passed.
        return new RingActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9);
    }

    /**
     * Returns the exception rather than throwing it; its message ends with the id's resource name,
     * and getResourceName throws its own exception for an id the resources do not hold.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    public static RingActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching leaves the root without parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static RingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent to get its layout parameters but never attaches; inflating with
        // attaching would return the parent, while attaching by hand lets bind() receive the
        // inflated root.
        View view = inflater.inflate(brirora.waterreminder.watertrackerapp.drinkwater.R.layout.activity_widget_guide, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


    // The widget guide screen's ring, buttons and preview (looked up by the ids bind() checks).
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView getProgressRing() {
        // Does a fresh findViewById on every call. bind() confirmed these ids exist, so each
        // getter returns the checked view unless the tree under root is changed later.
        return root.findViewById(2131362313);
    }

    public android.widget.TextView getCloseButton() {
        return root.findViewById(2131362937);
    }

    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView getDoneButton() {
        return root.findViewById(2131362972);
    }

    public androidx.appcompat.widget.AppCompatTextView getWidgetPreview() {
        return root.findViewById(2131362984);
    }
}
