/*
 * Holds the root, the tab row with its MagicIndicator and divider, and the SafeViewPager of one
 * history screen. Callers build it with views they have already found, because this class has no
 * lookup of its own.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.SafeViewPager;

/** View binding of the history pager: its tab bar and the pager of the day, week and month pages. */
public final class HistoryPagerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout tabLayout;
    public final MagicIndicator magicIndicator;
    public final View divider;
    public final SafeViewPager viewPager;

    /**
     * Stores each view as given, with no null or type checks, so callers must pass views from the
     * matching layout.
     */
    public HistoryPagerBinding(ConstraintLayout rootView, ConstraintLayout tabLayout, MagicIndicator magicIndicator,
                               View divider, SafeViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.magicIndicator = magicIndicator;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing the View return type of ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
