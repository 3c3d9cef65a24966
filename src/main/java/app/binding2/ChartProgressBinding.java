/*
 * Binds the views of several layouts that share three slots: chart, progressView and titleView. An
 * integer variant chooses the type getRoot casts the root to. inflate builds variant 4 from a
 * freshly inflated layout. bind builds variant 7 for the daily goal dialog and fills that dialog's
 * extra mutable fields after construction. Both factories look up children by resource id in a
 * fixed order and throw a NullPointerException whose message ends with the resource name of the
 * first id that came back null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;

import strings.StringDecoder;
import app.util2.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView;

public final class ChartProgressBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built from; decides the root's type.
    public final int variant;
    public final ViewGroup root;


    /**
     * Variant 0 keeps only the water input, the cup progress view and the drink progress view. The
     * two buttons and the unit text are not stored.
     */
    public ChartProgressBinding(RelativeLayout root, Button button1, Button button2, EditText waterInput, TextView tvUnit, View waterCupProgress, View drinkProgress) {
        this.variant = 0;
        this.root = (ViewGroup) root;
        this.chart = (Object) waterInput;
        this.progressView = (Object) waterCupProgress;
        this.titleView = (View) drinkProgress;
    }

    public ChartProgressBinding(ConstraintLayout root, Object selectMonthView, Object navigationView, View titleView, int i) {
        this.variant = i;
        this.root = (ViewGroup) root;
        this.chart = selectMonthView;
        this.progressView = navigationView;
        this.titleView = titleView;
    }

    /**
     * Private and called only by bind. The goal input fills chart, while progressView and
     * titleView stay null for this variant.
     */
    private ChartProgressBinding(ViewGroup root, View goalInput) {
        this.variant = 7;
        this.root = root;
        this.chart = goalInput;
        this.progressView = null;
        this.titleView = null;
    }

    public static ChartProgressBinding inflate(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        // The view is inflated without attaching and then added to frameLayout by hand, before its
        // children are checked. It therefore stays in frameLayout even when a lookup fails and the
        // method throws.
        View view = layoutInflater.inflate(2131558592, frameLayout, false);
        frameLayout.addView(view);
        int i;
        // Every listed child is required; a missing one is reported by its resource name.
        ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findDescendantById(i = 2131362087, view);
        String str = "";
        if (constraintLayout != null) {
            BarChart selectMonthView = (BarChart) AppUtils.findDescendantById(i = 2131362462, view);
            if (selectMonthView != null) {
                CircularProgressView navigationView = (CircularProgressView) AppUtils.findDescendantById(i = 2131362606, view);
                if (navigationView != null) {
                    TextView titleView = (TextView) AppUtils.findDescendantById(i = 2131362980, view);
                    if (titleView != null) {
                        // The root is cast to ConstraintLayout and tagged variant 4, which getRoot
                        // handles in its default branch. The ConstraintLayout found at the first
                        // id is only checked for presence, not stored.
                        ChartProgressBinding chartProgressBinding = new ChartProgressBinding((ConstraintLayout) view, selectMonthView, navigationView, titleView, 4);
                        return chartProgressBinding;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException pointerException = new NullPointerException(StringDecoder.decodeString(str, str).concat(resourceName));
        throw pointerException;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout)root;
            case 1:
                return (ConstraintLayout)root;
            case 2:
                return (ConstraintLayout)root;
            case 3:
                return (ConstraintLayout)root;
            // Variant 7 returns the root without a cast, since bind accepts any ViewGroup as root.
            case 7:
                return root;
            default:
                return (ConstraintLayout)root;
        }
    }

    public final Object chart;
    public final Object progressView;
    public final View titleView;

    // The daily goal dialog (variant 7): its input, its two buttons, the line under it and the unit.
    public EditText goalInput;
    public TextView updateButton;
    public TextView cancelButton;
    public View bottomLine;
    public TextView divider;

    /** Binds the daily goal dialog; a missing view is reported by its resource name. */
    public static ChartProgressBinding bind(View view) {
        int[] ids = {brirora.waterreminder.watertrackerapp.drinkwater.R.id.chart,
                brirora.waterreminder.watertrackerapp.drinkwater.R.id.updateButton,
                brirora.waterreminder.watertrackerapp.drinkwater.R.id.cancelButton,
                brirora.waterreminder.watertrackerapp.drinkwater.R.id.bottomLine,
                brirora.waterreminder.watertrackerapp.drinkwater.R.id.divider};
        View[] views = new View[ids.length];
        // The loop stops at the first missing id, so later ids are never looked up. For example, a
        // null at index 2 reports the resource name of R.id.cancelButton.
        for (int i = 0; i < ids.length; i++) {
            views[i] = AppUtils.findDescendantById(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException(StringDecoder.decodeString("", "")
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] ends up in both chart and goalInput. The casts below throw ClassCastException
        // if a found view is not of the declared type.
        ChartProgressBinding binding = new ChartProgressBinding((ViewGroup) view, views[0]);
        binding.goalInput = (EditText) views[0];
        binding.updateButton = (TextView) views[1];
        binding.cancelButton = (TextView) views[2];
        binding.bottomLine = views[3];
        binding.divider = (TextView) views[4];
        return binding;
    }

    /** The month chart's "days the goal was met" text (the title view). */
    public final View getDaysText() {
        return titleView;
    }
}
