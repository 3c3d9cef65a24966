/*
 * Holds the views of a water summary card: the custom WaterSummaryView root, an add icon, four
 * text views and two inner constraint layouts. It has no bind method, so whoever builds it must
 * pass views already found, in constructor order, and getRoot returns the WaterSummaryView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.account.settings.WaterSummaryView;

public final class SummaryCardBinding implements androidx.viewbinding.ViewBinding {

    public final WaterSummaryView root;
    public final ImageView summaryAddIcon;
    public final TextView summaryCaloriesTxt;
    public final TextView summaryScreenOzTxt;
    public final TextView summaryScreenTxt2;
    public final TextView summaryScreenTxt3;
    public final ConstraintLayout summaryTextLayout;
    public final ConstraintLayout summaryTextLayout2;

    /**
     * Arguments are stored as given without checks, so a null passed here surfaces only when that
     * field is later used.
     */
    public SummaryCardBinding(WaterSummaryView root, ImageView summaryAddIcon, TextView summaryCaloriesTxt, TextView summaryScreenOzTxt, TextView summaryScreenTxt2, TextView summaryScreenTxt3, ConstraintLayout summaryTextLayout, ConstraintLayout summaryTextLayout2) {
        this.root = root;
        this.summaryAddIcon = summaryAddIcon;
        this.summaryCaloriesTxt = summaryCaloriesTxt;
        this.summaryScreenOzTxt = summaryScreenOzTxt;
        this.summaryScreenTxt2 = summaryScreenTxt2;
        this.summaryScreenTxt3 = summaryScreenTxt3;
        this.summaryTextLayout = summaryTextLayout;
        this.summaryTextLayout2 = summaryTextLayout2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
