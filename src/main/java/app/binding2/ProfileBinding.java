/*
 * Binds the summary card's seven child views under a WaterSummaryView root. bind finds each view
 * by id, checks them all, and passes them to the constructor, whose field names differ from the
 * views' roles. The getters map the roles back. For example, getStreakNum returns valueView, which
 * bind fills with the streakNum view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.settings.WaterSummaryView;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {

    public final WaterSummaryView rootView;

    /**
     * Argument order is what ties each view to a field. For example, the second argument, which
     * bind fills with the streak icon, becomes titleView.
     */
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

    // The views of the summary card (layout_profile) by their role.
    public final TextView getVInfoTitle() { return subtitleView; }
    public final TextView getVInfoSubtitle() { return subValueView; }
    public final ImageView getStreakIcon() { return titleView; }
    public final TextView getStreakNum() { return valueView; }
    public final TextView getStreakLabel() { return detailView; }
    public final ConstraintLayout getCard() { return cardView; }
    public final ConstraintLayout getVInfoContainer() { return iconView; }

    // Finds the summary card's views under [root]; a missing one is reported by its resource name.
    public static ProfileBinding bind(WaterSummaryView root) {
        // All seven lookups run before any check. They use the standard findViewById, which yields
        // null for an id not in the hierarchy.
        ImageView streakIcon = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.streakIcon);
        TextView vInfoTitle = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.vInfoTitle);
        TextView vInfoSubtitle = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.vInfoSubtitle);
        TextView streakNum = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.streakNum);
        TextView streakLabel = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.streakLabel);
        ConstraintLayout card = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.card);
        ConstraintLayout vInfoContainer = root.findViewById(brirora.waterreminder.watertrackerapp.drinkwater.R.id.vInfoContainer);
        View[] views = {streakIcon, vInfoTitle, vInfoSubtitle, streakNum, streakLabel, card, vInfoContainer};
        // The first null throws. The message is the same fixed text for every view, so it does not
        // say which one was missing.
        for (View view : views) {
            if (view == null) {
                throw new NullPointerException("Missing required view in layout_profile");
            }
        }
        // The root itself is stored as rootView and is what getRoot returns.
        return new ProfileBinding(root, streakIcon, vInfoTitle, vInfoSubtitle, streakNum, streakLabel, card, vInfoContainer);
    }
}
