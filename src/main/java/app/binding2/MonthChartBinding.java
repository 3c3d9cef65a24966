/*
 * Binds the month chart screen's views. bind() looks up seven children of an already inflated
 * ConstraintLayout by id and fails on the first one that is absent. It then passes them with the
 * root to the constructor, which keeps each in a named field, and getRoot returns that root. The
 * class inflates nothing itself, so the caller must pass an inflated view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class MonthChartBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView chart;
    public final android.widget.ImageView previousButton;
    public final android.widget.ImageView nextButton;
    public final android.widget.TextView averageText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView goalText;
    public final android.widget.TextView totalText;

    /**
     * Parameters arrive in the order bind() looks the views up, so view1 is the chart and view7
     * the total text. view4 to view7 are all TextView, so reordering either side compiles and
     * swaps their fields unnoticed.
     */
    public MonthChartBinding(androidx.constraintlayout.widget.ConstraintLayout view0, brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView view1, android.widget.ImageView view2, android.widget.ImageView view3, android.widget.TextView view4, android.widget.TextView view5, android.widget.TextView view6, android.widget.TextView view7) {
        this.root = view0;
        this.chart = view1;
        this.previousButton = view2;
        this.nextButton = view3;
        this.averageText = view4;
        this.dateText = view5;
        this.goalText = view6;
        this.totalText = view7;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static MonthChartBinding bind(View view) {
        // The lookups run in argument order and each check throws before the next lookup, so only
        // the first missing id in this order is ever reported.
        brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView view1 = ViewBindings.findChildViewById(view, 2131362028);
        if (view1 == null) {
            throw missing(view, 2131362028);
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
        // The cast requires view itself to be a ConstraintLayout; any other root type throws
        // ClassCastException after all seven lookups have passed.
        return new MonthChartBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7);
    }

    /**
     * Returns the exception rather than throwing it, and bind() throws it. Its message ends with
     * the resource name of id, and getResourceName throws its own exception for an id the view's
     * resources do not hold.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
