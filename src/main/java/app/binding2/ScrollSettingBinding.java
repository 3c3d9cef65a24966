/*
 * Holds the twenty-one views of one scrolling settings layout as final fields, so callers reach
 * them without repeated lookups. The static bind fetches the twenty children under the inflated
 * root by resource id in a fixed order. It stops at the first one it cannot find by throwing the
 * exception built by missing. Only when all are found does it cast the root and call the
 * constructor, which just stores them. The root is exposed twice, as a and as root, and getRoot
 * returns it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ScrollSettingBinding implements ViewBinding {
    /**
     * a and root both hold view0, the root layout; changing one assignment without the other makes
     * them point at different views.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout b;
    public final android.widget.ScrollView c;
    public final androidx.constraintlayout.widget.ConstraintLayout d;
    public final android.widget.Space e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final androidx.appcompat.widget.AppCompatTextView i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.LinearLayout q;
    public final android.view.View r;
    public final android.view.View s;
    public final android.view.View t;
    public final android.view.View u;

    /**
     * Parameters map by position onto the fields in declaration order, view1 into b through view20
     * into u, so bind must pass them in exactly this order. No null checks happen here; bind
     * performs them before calling.
     */
    public ScrollSettingBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, android.widget.ScrollView view2, androidx.constraintlayout.widget.ConstraintLayout view3, android.widget.Space view4, android.widget.TextView view5, android.widget.TextView view6, android.widget.TextView view7, androidx.appcompat.widget.AppCompatTextView view8, android.widget.TextView view9, android.widget.TextView view10, android.widget.TextView view11, android.widget.TextView view12, android.widget.TextView view13, android.widget.TextView view14, android.widget.TextView view15, android.widget.LinearLayout view16, android.view.View view17, android.view.View view18, android.view.View view19, android.view.View view20) {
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
        this.m = view12;
        this.n = view13;
        this.o = view14;
        this.p = view15;
        this.q = view16;
        this.r = view17;
        this.s = view18;
        this.t = view19;
        this.u = view20;
    }

    /**
     * Required by the ViewBinding interface; returns the same layout that is stored in a.
     */
    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static ScrollSettingBinding bind(View view) {
        // ViewBindings.findChildViewById searches through the children of view, not view itself,
        // and returns null when view is not a ViewGroup. In that case this first check already
        // throws.
        androidx.constraintlayout.widget.ConstraintLayout view1 = ViewBindings.findChildViewById(view, 2131362224);
        if (view1 == null) {
            throw missing(view, 2131362224);
        }
        // Each lookup is checked right away, so the exception names the first missing id in this
        // order and later views are never searched.
        android.widget.ScrollView view2 = ViewBindings.findChildViewById(view, 2131362715);
        if (view2 == null) {
            throw missing(view, 2131362715);
        }
        androidx.constraintlayout.widget.ConstraintLayout view3 = ViewBindings.findChildViewById(view, 2131362716);
        if (view3 == null) {
            throw missing(view, 2131362716);
        }
        android.widget.Space view4 = ViewBindings.findChildViewById(view, 2131362795);
        if (view4 == null) {
            throw missing(view, 2131362795);
        }
        android.widget.TextView view5 = ViewBindings.findChildViewById(view, 2131363098);
        if (view5 == null) {
            throw missing(view, 2131363098);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363099);
        if (view6 == null) {
            throw missing(view, 2131363099);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363106);
        if (view7 == null) {
            throw missing(view, 2131363106);
        }
        androidx.appcompat.widget.AppCompatTextView view8 = ViewBindings.findChildViewById(view, 2131363107);
        if (view8 == null) {
            throw missing(view, 2131363107);
        }
        android.widget.TextView view9 = ViewBindings.findChildViewById(view, 2131363110);
        if (view9 == null) {
            throw missing(view, 2131363110);
        }
        android.widget.TextView view10 = ViewBindings.findChildViewById(view, 2131363111);
        if (view10 == null) {
            throw missing(view, 2131363111);
        }
        // The lookup order only decides which missing view is reported first. The field each view
        // lands in is fixed by its position in the constructor call below.
        android.widget.TextView view11 = ViewBindings.findChildViewById(view, 2131363004);
        if (view11 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view12 = ViewBindings.findChildViewById(view, 2131363117);
        if (view12 == null) {
            throw missing(view, 2131363117);
        }
        android.widget.TextView view13 = ViewBindings.findChildViewById(view, 2131363118);
        if (view13 == null) {
            throw missing(view, 2131363118);
        }
        android.widget.TextView view14 = ViewBindings.findChildViewById(view, 2131363132);
        if (view14 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view15 = ViewBindings.findChildViewById(view, 2131363137);
        if (view15 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.LinearLayout view16 = ViewBindings.findChildViewById(view, 2131363200);
        if (view16 == null) {
            throw missing(view, 2131363200);
        }
        android.view.View view17 = ViewBindings.findChildViewById(view, 2131363251);
        if (view17 == null) {
            throw missing(view, 2131363251);
        }
        android.view.View view18 = ViewBindings.findChildViewById(view, 2131363252);
        if (view18 == null) {
            throw missing(view, 2131363252);
        }
        android.view.View view19 = ViewBindings.findChildViewById(view, 2131363253);
        if (view19 == null) {
            throw missing(view, 2131363253);
        }
        android.view.View view20 = ViewBindings.findChildViewById(view, 2131363256);
        if (view20 == null) {
            throw missing(view, 2131363256);
        }
        // The cast throws ClassCastException if the bound root is not a ConstraintLayout. Because
        // it runs after all twenty lookups, a root of the wrong type with every child present
        // still fails here rather than in a lookup.
        return new ScrollSettingBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20);
    }

    /**
     * Builds the exception but does not throw it, so callers write throw missing(...) and the
     * compiler treats that branch as leaving bind. The message is the decoded prefix followed by
     * the full resource name; getResourceName itself throws Resources.NotFoundException for an id
     * the view's resources do not know.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
