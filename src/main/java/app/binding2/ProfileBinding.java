package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.settings.WaterSummaryView;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {

    public final WaterSummaryView rootView;

    public ProfileBinding(WaterSummaryView rootView, ImageView titleView, TextView subtitleView, TextView subValueView, TextView valueView, TextView detailView, ConstraintLayout cardView, ConstraintLayout iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.subValueView = subValueView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ImageView titleView;
    public final TextView subtitleView;
    public final TextView subValueView;
    public final TextView valueView;
    public final TextView detailView;
    public final ConstraintLayout cardView;
    public final ConstraintLayout iconView;
}
