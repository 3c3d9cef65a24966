/*
 * Resolves the seven child views of the week history layout under its root ConstraintLayout and
 * keeps them, with that root, in public final fields. inflate builds the tree from
 * fragment_history_week and hands its root to bind. bind looks each child up by id and throws on
 * the first one missing, so a binding it returns has no null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class WeekChartBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView b;
    public final android.widget.ImageView c;
    public final android.widget.ImageView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;

    /**
     * view0 fills both a and root, so the two fields hold the same object; view1 to view7 fill b
     * to h in order.
     */
    public WeekChartBinding(androidx.constraintlayout.widget.ConstraintLayout view0, brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView view1, android.widget.ImageView view2, android.widget.ImageView view3, android.widget.TextView view4, android.widget.TextView view5, android.widget.TextView view6, android.widget.TextView view7) {
        this.a = view0;
        this.root = view0;
        this.b = view1;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = view5;
        this.g = view6;
        this.h = view7;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static WeekChartBinding bind(View view) {
        // The generic result is cast on assignment, so a view with this id but another class
        // throws ClassCastException rather than reaching the null check.
        brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView view1 = ViewBindings.findChildViewById(view, 2131362027);
        if (view1 == null) {
            throw missing(view, 2131362027);
        }
        android.widget.ImageView view2 = ViewBindings.findChildViewById(view, 2131362345);
        if (view2 == null) {
            throw missing(view, 2131362345);
        }
        android.widget.ImageView view3 = ViewBindings.findChildViewById(view, 2131362346);
        if (view3 == null) {
            throw missing(view, 2131362346);
        }
        android.widget.TextView view4 = ViewBindings.findChildViewById(view, 2131363057);
        if (view4 == null) {
            throw missing(view, 2131363057);
        }
        android.widget.TextView view5 = ViewBindings.findChildViewById(view, 2131363137);
        if (view5 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363139);
        if (view6 == null) {
            throw missing(view, 2131363139);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363142);
        if (view7 == null) {
            throw missing(view, 2131363142);
        }
        // The cast requires the bound view itself to be a ConstraintLayout.
        return new WeekChartBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7);
    }

    /**
     * Returned, not thrown, so each call site reads throw missing(...) and the compiler sees that
     * branch end; the message ends with the id's full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    public static WeekChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeekChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs,
        // rather than the parent; the view is then added by hand, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(brirora.waterreminder.watertrackerapp.drinkwater.R.layout.fragment_history_week, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
