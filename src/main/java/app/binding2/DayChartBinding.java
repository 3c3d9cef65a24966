/*
 * Binds a day chart screen: a DayWaterRecordChart, three image views, an inner ConstraintLayout, a
 * RecyclerView and four TextViews under a ConstraintLayout root. bind requires all ten children,
 * looks them up in a fixed order and throws a NullPointerException naming the first one missing.
 * The fields hold root plus view1, view2, view4, view5, view6, view8 and view10, and getEmptyView
 * reaches view3 again by id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class DayChartBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView dateButton;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart chartInclude;
    public final android.widget.ImageView btnPrev;
    public final android.widget.ImageView btnNext;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvSummary;

    public DayChartBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.ImageView view1, brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart view2, androidx.constraintlayout.widget.ConstraintLayout view3, android.widget.ImageView view4, android.widget.ImageView view5, androidx.recyclerview.widget.RecyclerView view6, android.widget.TextView view7, android.widget.TextView view8, android.widget.TextView view9, android.widget.TextView view10) {
        this.root = view0;
        this.dateButton = view1;
        this.chartInclude = view2;
        // Argument positions and field names do not line up one to one: btnPrev takes view4,
        // tvDate view8 and tvSummary view10, and view3, view7 and view9 get no field.
        this.btnPrev = view4;
        this.btnNext = view5;
        this.recyclerView = view6;
        this.tvDate = view8;
        this.tvSummary = view10;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static DayChartBinding bind(View view) {
        android.widget.ImageView view1 = ViewBindings.findChildViewById(view, 2131361975);
        if (view1 == null) {
            throw missing(view, 2131361975);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart view2 = ViewBindings.findChildViewById(view, 2131362027);
        if (view2 == null) {
            throw missing(view, 2131362027);
        }
        // This ConstraintLayout must be present for bind to succeed, and getEmptyView later finds
        // it again by the same id.
        androidx.constraintlayout.widget.ConstraintLayout view3 = ViewBindings.findChildViewById(view, 2131362076);
        if (view3 == null) {
            throw missing(view, 2131362076);
        }
        android.widget.ImageView view4 = ViewBindings.findChildViewById(view, 2131362345);
        if (view4 == null) {
            throw missing(view, 2131362345);
        }
        android.widget.ImageView view5 = ViewBindings.findChildViewById(view, 2131362346);
        if (view5 == null) {
            throw missing(view, 2131362346);
        }
        androidx.recyclerview.widget.RecyclerView view6 = ViewBindings.findChildViewById(view, 2131362699);
        if (view6 == null) {
            throw missing(view, 2131362699);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363126);
        if (view7 == null) {
            throw missing(view, 2131363126);
        }
        // CupPickerBinding also binds 2131363137 to a TextView, so both layouts share this id
        // name.
        android.widget.TextView view8 = ViewBindings.findChildViewById(view, 2131363137);
        if (view8 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.TextView view9 = ViewBindings.findChildViewById(view, 2131363139);
        if (view9 == null) {
            throw missing(view, 2131363139);
        }
        android.widget.TextView view10 = ViewBindings.findChildViewById(view, 2131363142);
        if (view10 == null) {
            throw missing(view, 2131363142);
        }
        // The root view must be a ConstraintLayout for this cast to succeed.
        return new DayChartBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10);
    }

    private static NullPointerException missing(View view, int id) {
        // The message is the StringDecoder result followed by the missing resource's name.
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    /** The day's empty-state panel, shown instead of the list when the day has no records. */
    public View getEmptyView() {
        // Runs findViewById on root for the same id that bind required as view3, so after a
        // successful bind it returns that ConstraintLayout, or root itself if root carries the id.
        // Because it is a fresh lookup, each call searches the view tree again.
        return root.findViewById(2131362076);
    }
}
