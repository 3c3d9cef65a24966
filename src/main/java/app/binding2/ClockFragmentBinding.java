/*
 * Inflates or binds a clock fragment layout and keeps its views: inflate builds the tree from
 * R.layout.fragment_clock, bind finds each required child by resource id, and the constructor
 * stores them. A missing child ends binding with a NullPointerException that names its resource,
 * so dropping one of these ids from the layout fails at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ClockFragmentBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView b;
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    public final android.widget.LinearLayout f;

    public ClockFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.ImageView view1, android.widget.TextView view2, android.widget.TextView view3, android.widget.TextView view4, android.widget.LinearLayout view5) {
        // a and root are the same view.
        this.a = view0;
        this.root = view0;
        this.b = view1;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = view5;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static ClockFragmentBinding bind(View view) {
        // ViewBindings.findChildViewById searches the descendants of view but not view itself; the
        // lookups run in order and the first missing id ends binding.
        android.widget.ImageView view1 = ViewBindings.findChildViewById(view, 2131362358);
        if (view1 == null) {
            throw missing(view, 2131362358);
        }
        android.widget.TextView view2 = ViewBindings.findChildViewById(view, 2131363004);
        if (view2 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view3 = ViewBindings.findChildViewById(view, 2131363146);
        if (view3 == null) {
            throw missing(view, 2131363146);
        }
        android.widget.TextView view4 = ViewBindings.findChildViewById(view, 2131363147);
        if (view4 == null) {
            throw missing(view, 2131363147);
        }
        android.widget.LinearLayout view5 = ViewBindings.findChildViewById(view, 2131363200);
        if (view5 == null) {
            throw missing(view, 2131363200);
        }
        // The passed view becomes the root, so it must be a ConstraintLayout or this cast throws
        // ClassCastException.
        return new ClockFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5);
    }

    private static NullPointerException missing(View view, int id) {
        // The message is the StringDecoder result followed by the full resource name, and
        // getResourceName throws if the id is unknown.
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    public static ClockFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClockFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent only supplies layout parameters;
        // attaching is done explicitly below, which needs a non-null parent.
        View view = inflater.inflate(brirora.waterreminder.watertrackerapp.drinkwater.R.layout.fragment_clock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
