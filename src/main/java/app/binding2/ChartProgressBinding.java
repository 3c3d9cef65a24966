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

    public static ChartProgressBinding inflate(LayoutInflater layoutInflater, FrameLayout frameLayout) {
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
            default:
                return (ConstraintLayout)root;
        }
    }

    public final Object chart;
    public final Object progressView;
    public final View titleView;

}
