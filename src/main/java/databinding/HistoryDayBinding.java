/*
 * Keeps references to the day history page: the record list, the previous-day and next-day arrows,
 * the add button, the day chart, the empty-state view and four text views. inflate creates the
 * layout unattached and passes its root to bind. bind resolves the ten ids in field order and
 * throws a NullPointerException naming the first one that is missing. The binding holds only these
 * references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart;
import strings.StringDecoder;

/** The views of the day history page (layout_history_day). */
public final class HistoryDayBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvHistoryDay;
    public final ImageView ivDayPre;
    public final ImageView ivDayNext;
    public final View btnAdd;
    /**
     * findChildViewById is generic, so assigning its result here inserts a cast. If the view under
     * R.id.chart is not a DayWaterRecordChart, bind fails with a ClassCastException rather than
     * the missing-view NullPointerException. The same holds for every typed field here.
     */
    public final DayWaterRecordChart chart;
    public final View conEmpty;
    public final TextView tvTitle;
    public final TextView tvUnit;
    public final TextView tvTotal;
    public final TextView tvTarget;

    /**
     * Private, so every instance comes from bind with all ten views found.
     */
    private HistoryDayBinding(View rootView, RecyclerView rvHistoryDay, ImageView ivDayPre, ImageView ivDayNext, View btnAdd, DayWaterRecordChart chart, View conEmpty, TextView tvTitle, TextView tvUnit, TextView tvTotal, TextView tvTarget) {
        this.rootView = rootView;
        this.rvHistoryDay = rvHistoryDay;
        this.ivDayPre = ivDayPre;
        this.ivDayNext = ivDayNext;
        this.btnAdd = btnAdd;
        this.chart = chart;
        this.conEmpty = conEmpty;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvTotal = tvTotal;
        this.tvTarget = tvTarget;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HistoryDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added with addView only when attachToParent is true. A null parent in that case
     * throws a NullPointerException.
     */
    public static HistoryDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_history_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static HistoryDayBinding bind(View view) {
        // The ids are checked one at a time in field order. With both chart and tvTotal missing,
        // the exception names chart.
        RecyclerView rvHistoryDay = ViewBindings.findChildViewById(view, R.id.rvHistoryDay);
        if (rvHistoryDay == null) throw missingView(view, R.id.rvHistoryDay);
        ImageView ivDayPre = ViewBindings.findChildViewById(view, R.id.ivDayPre);
        if (ivDayPre == null) throw missingView(view, R.id.ivDayPre);
        ImageView ivDayNext = ViewBindings.findChildViewById(view, R.id.ivDayNext);
        if (ivDayNext == null) throw missingView(view, R.id.ivDayNext);
        View btnAdd = ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd == null) throw missingView(view, R.id.btnAdd);
        DayWaterRecordChart chart = ViewBindings.findChildViewById(view, R.id.chart);
        if (chart == null) throw missingView(view, R.id.chart);
        View conEmpty = ViewBindings.findChildViewById(view, R.id.conEmpty);
        if (conEmpty == null) throw missingView(view, R.id.conEmpty);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) throw missingView(view, R.id.tvTitle);
        TextView tvUnit = ViewBindings.findChildViewById(view, R.id.tvUnit);
        if (tvUnit == null) throw missingView(view, R.id.tvUnit);
        TextView tvTotal = ViewBindings.findChildViewById(view, R.id.tvTotal);
        if (tvTotal == null) throw missingView(view, R.id.tvTotal);
        TextView tvTarget = ViewBindings.findChildViewById(view, R.id.tvTarget);
        if (tvTarget == null) throw missingView(view, R.id.tvTarget);
        // The (View) cast has no effect, and the root is kept exactly as it was passed in.
        return new HistoryDayBinding((View) view, rvHistoryDay, ivDayPre, ivDayNext, btnAdd, chart, conEmpty, tvTitle, tvUnit, tvTotal, tvTarget);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the full resource name of the
        // missing id.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
