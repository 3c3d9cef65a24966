/*
 * Binds the picker screen's views. bind() looks up seven children of an inflated ConstraintLayout
 * by id and fails on the first one absent. It then passes them with the root to the constructor,
 * which keeps each in a named field for callers, and getRoot returns that root. The class inflates
 * nothing itself, so the caller passes an inflated root in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class PickerLiteBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final androidx.constraintlayout.widget.ConstraintLayout flNativeViewContainer;
    public final androidx.appcompat.widget.picker.NumberPickerView numberPickerView;
    public final android.widget.TextView tvSkip;
    public final android.widget.TextView tvContinue;
    public final android.widget.TextView titleTv;
    public final android.widget.LinearLayout fakeButton;

    /**
     * Arguments follow bind()'s lookup order. view1 and view2 are both ConstraintLayout and view4
     * to view6 are all TextView, so a swap among them compiles and goes unnoticed.
     */
    public PickerLiteBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, androidx.constraintlayout.widget.ConstraintLayout view2, androidx.appcompat.widget.picker.NumberPickerView view3, android.widget.TextView view4, android.widget.TextView view5, android.widget.TextView view6, android.widget.LinearLayout view7) {
        this.root = view0;
        this.clContent = view1;
        this.flNativeViewContainer = view2;
        this.numberPickerView = view3;
        this.tvSkip = view4;
        this.tvContinue = view5;
        this.titleTv = view6;
        this.fakeButton = view7;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static PickerLiteBinding bind(View view) {
        // Each check throws before any later lookup runs, so only the first missing id in this
        // order is ever named.
        androidx.constraintlayout.widget.ConstraintLayout view1 = ViewBindings.findChildViewById(view, 2131362079);
        if (view1 == null) {
            throw missing(view, 2131362079);
        }
        androidx.constraintlayout.widget.ConstraintLayout view2 = ViewBindings.findChildViewById(view, 2131362224);
        if (view2 == null) {
            throw missing(view, 2131362224);
        }
        // The view at this id must be a NumberPickerView; a view of another type fails the cast
        // made at this assignment.
        androidx.appcompat.widget.picker.NumberPickerView view3 = ViewBindings.findChildViewById(view, 2131362260);
        if (view3 == null) {
            throw missing(view, 2131362260);
        }
        android.widget.TextView view4 = ViewBindings.findChildViewById(view, 2131363004);
        if (view4 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view5 = ViewBindings.findChildViewById(view, 2131363132);
        if (view5 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363137);
        if (view6 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.LinearLayout view7 = ViewBindings.findChildViewById(view, 2131363200);
        if (view7 == null) {
            throw missing(view, 2131363200);
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
        // all seven lookups have succeeded.
        return new PickerLiteBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7);
    }

    /**
     * Builds the exception but leaves throwing it to bind(). Its message ends with the id's
     * resource name, and getResourceName throws its own exception for an id the resources do not
     * know.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
