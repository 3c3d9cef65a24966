/*
 * Holds typed references to twenty views of one layout, found once by bind and stored in final
 * fields. bind searches below the given root for nineteen views by resource ID and throws at the
 * first one it cannot find. It passes them, with the root cast to ConstraintLayout, to the
 * constructor, which stores each argument in the field of the same position. The root is kept
 * twice, in a and in root, and getRoot returns the root field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class GroupFragmentBinding implements ViewBinding {
    /**
     * Holds the same object as root: the constructor stores view0 in both.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.view.View b;
    public final android.view.View c;
    public final androidx.constraintlayout.widget.ConstraintLayout d;
    /**
     * Typed as a ConstraintLayout Group, so the lookup for view4 in bind must find a view of that
     * class.
     */
    public final androidx.constraintlayout.widget.Group e;
    public final android.widget.FrameLayout f;
    public final android.widget.ImageView g;
    public final android.widget.ImageView h;
    public final android.widget.ImageView i;
    public final android.widget.ImageView j;
    public final android.widget.ImageView k;
    public final android.widget.ImageView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.TextView s;
    public final android.widget.LinearLayout t;

    /**
     * Stores each argument in the field at the matching position, from view1 in b through view19
     * in t, and stores view0 in both a and root. The argument order bind uses must match this
     * order exactly, or views of the same type end up in the wrong fields.
     */
    public GroupFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.view.View view1, android.view.View view2, androidx.constraintlayout.widget.ConstraintLayout view3, androidx.constraintlayout.widget.Group view4, android.widget.FrameLayout view5, android.widget.ImageView view6, android.widget.ImageView view7, android.widget.ImageView view8, android.widget.ImageView view9, android.widget.ImageView view10, android.widget.ImageView view11, android.widget.TextView view12, android.widget.TextView view13, android.widget.TextView view14, android.widget.TextView view15, android.widget.TextView view16, android.widget.TextView view17, android.widget.TextView view18, android.widget.LinearLayout view19) {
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
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static GroupFragmentBinding bind(View view) {
        // Each lookup is checked right away, and the first absent view ends bind with the
        // exception from missing. From view12 on, the IDs are not searched in ascending order.
        // Only the argument position decides the field, so reordering these lookups changes
        // nothing as long as the constructor call keeps its order. A found view of the wrong class
        // fails with ClassCastException on assignment.
        android.view.View view1 = ViewBindings.findChildViewById(view, 2131361952);
        if (view1 == null) {
            throw missing(view, 2131361952);
        }
        android.view.View view2 = ViewBindings.findChildViewById(view, 2131361953);
        if (view2 == null) {
            throw missing(view, 2131361953);
        }
        androidx.constraintlayout.widget.ConstraintLayout view3 = ViewBindings.findChildViewById(view, 2131362078);
        if (view3 == null) {
            throw missing(view, 2131362078);
        }
        // The variable's type makes findChildViewById return a Group, so a different view class
        // under this ID throws ClassCastException here rather than the missing-view error.
        androidx.constraintlayout.widget.Group view4 = ViewBindings.findChildViewById(view, 2131362187);
        if (view4 == null) {
            throw missing(view, 2131362187);
        }
        android.widget.FrameLayout view5 = ViewBindings.findChildViewById(view, 2131362221);
        if (view5 == null) {
            throw missing(view, 2131362221);
        }
        android.widget.ImageView view6 = ViewBindings.findChildViewById(view, 2131362341);
        if (view6 == null) {
            throw missing(view, 2131362341);
        }
        android.widget.ImageView view7 = ViewBindings.findChildViewById(view, 2131362342);
        if (view7 == null) {
            throw missing(view, 2131362342);
        }
        android.widget.ImageView view8 = ViewBindings.findChildViewById(view, 2131362355);
        if (view8 == null) {
            throw missing(view, 2131362355);
        }
        android.widget.ImageView view9 = ViewBindings.findChildViewById(view, 2131362356);
        if (view9 == null) {
            throw missing(view, 2131362356);
        }
        android.widget.ImageView view10 = ViewBindings.findChildViewById(view, 2131362360);
        if (view10 == null) {
            throw missing(view, 2131362360);
        }
        android.widget.ImageView view11 = ViewBindings.findChildViewById(view, 2131362361);
        if (view11 == null) {
            throw missing(view, 2131362361);
        }
        android.widget.TextView view12 = ViewBindings.findChildViewById(view, 2131363078);
        if (view12 == null) {
            throw missing(view, 2131363078);
        }
        android.widget.TextView view13 = ViewBindings.findChildViewById(view, 2131362977);
        if (view13 == null) {
            throw missing(view, 2131362977);
        }
        android.widget.TextView view14 = ViewBindings.findChildViewById(view, 2131362978);
        if (view14 == null) {
            throw missing(view, 2131362978);
        }
        android.widget.TextView view15 = ViewBindings.findChildViewById(view, 2131363089);
        if (view15 == null) {
            throw missing(view, 2131363089);
        }
        android.widget.TextView view16 = ViewBindings.findChildViewById(view, 2131363004);
        if (view16 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view17 = ViewBindings.findChildViewById(view, 2131363132);
        if (view17 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view18 = ViewBindings.findChildViewById(view, 2131363039);
        if (view18 == null) {
            throw missing(view, 2131363039);
        }
        android.widget.LinearLayout view19 = ViewBindings.findChildViewById(view, 2131363200);
        if (view19 == null) {
            throw missing(view, 2131363200);
        }
        // The root is not searched for but cast directly, so bind needs a ConstraintLayout root.
        // Any other root type throws ClassCastException after all nineteen lookups have passed.
        return new GroupFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19);
    }

    /**
     * Returns the exception for an absent view and leaves the throw to the caller. The message is
     * the decoded prefix joined with the ID's resource name. getResourceName throws
     * Resources.NotFoundException if the ID is not a known resource.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
