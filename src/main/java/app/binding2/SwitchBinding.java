/*
 * Holds the root layout of one settings row plus eleven children found by id. bind looks each
 * child up under the root in a fixed order and throws on the first one absent. Only a complete set
 * reaches the constructor, which stores the views by position. The root is both a and root, and
 * getRoot returns it. Several ids here are the same numbers looked up by the other bindings in
 * this package.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class SwitchBinding implements ViewBinding {
    /**
     * a and root alias the root layout; both come from view0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout b;
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    public final android.widget.TextView d;
    public final androidx.appcompat.widget.AppCompatTextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final android.widget.LinearLayout i;
    public final android.view.View j;
    public final android.view.View k;
    public final android.view.View l;

    /**
     * viewN fills the fields in declaration order after root, view1 into b up to view11 into l.
     * Passing arguments in the wrong order in bind would silently swap views of the same type,
     * such as the TextView fields d, f, g and h.
     */
    public SwitchBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, androidx.constraintlayout.widget.ConstraintLayout view2, android.widget.TextView view3, androidx.appcompat.widget.AppCompatTextView view4, android.widget.TextView view5, android.widget.TextView view6, android.widget.TextView view7, android.widget.LinearLayout view8, android.view.View view9, android.view.View view10, android.view.View view11) {
        this.a = view0;
        this.root = view0;
        this.b = view1;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = view5;
        this.g = view6;
        this.h = view7;
        this.i = view8;
        this.j = view9;
        this.k = view10;
        this.l = view11;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static SwitchBinding bind(View view) {
        // findChildViewById searches through the children of view and returns null for a root that
        // is not a ViewGroup, in which case this first check already throws.
        androidx.constraintlayout.widget.ConstraintLayout view1 = ViewBindings.findChildViewById(view, 2131362083);
        if (view1 == null) {
            throw missing(view, 2131362083);
        }
        androidx.constraintlayout.widget.ConstraintLayout view2 = ViewBindings.findChildViewById(view, 2131362224);
        if (view2 == null) {
            throw missing(view, 2131362224);
        }
        android.widget.TextView view3 = ViewBindings.findChildViewById(view, 2131363064);
        if (view3 == null) {
            throw missing(view, 2131363064);
        }
        androidx.appcompat.widget.AppCompatTextView view4 = ViewBindings.findChildViewById(view, 2131363085);
        if (view4 == null) {
            throw missing(view, 2131363085);
        }
        // Lookup order decides only which missing view is named first; where a view is stored is
        // set by its position in the constructor call.
        android.widget.TextView view5 = ViewBindings.findChildViewById(view, 2131363004);
        if (view5 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363129);
        if (view6 == null) {
            throw missing(view, 2131363129);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363137);
        if (view7 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.LinearLayout view8 = ViewBindings.findChildViewById(view, 2131363200);
        if (view8 == null) {
            throw missing(view, 2131363200);
        }
        android.view.View view9 = ViewBindings.findChildViewById(view, 2131363239);
        if (view9 == null) {
            throw missing(view, 2131363239);
        }
        android.view.View view10 = ViewBindings.findChildViewById(view, 2131363247);
        if (view10 == null) {
            throw missing(view, 2131363247);
        }
        android.view.View view11 = ViewBindings.findChildViewById(view, 2131363258);
        if (view11 == null) {
            throw missing(view, 2131363258);
        }
        // The root cast runs last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after every child was found.
        return new SwitchBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11);
    }

    /**
     * Returns rather than throws, so each call site can write throw and the compiler sees that
     * branch end. The message appends the full resource name; getResourceName throws
     * Resources.NotFoundException for an id unknown to the view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
