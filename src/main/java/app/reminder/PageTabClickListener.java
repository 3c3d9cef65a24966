/*
 * Switches a fragment's ViewPager to a fixed page when a tab view is clicked.
 */
package app.reminder;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.binding2.HistoryPagerBinding;

public final class PageTabClickListener implements View.OnClickListener {
    public final Fragment owner;
    public final int position;
    public final int mode;

    /**
     * Mode 0 expects a GuideFragment owner and any other mode a HistoryPagerFragment; a mismatch
     * throws ClassCastException on click.
     */
    public PageTabClickListener(Fragment baseFragment, int i, int i2) {
        this.mode = i2;
        this.owner = baseFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // position goes straight to setCurrentItem; for example, 2 shows the third page.
        int i = this.position;
        Fragment baseFragment = this.owner;
        switch (this.mode) {
            case 0:
                ((GuideFragment) baseFragment).getBinding().viewPager.setCurrentItem(i);
                return;
            default:
                ((HistoryPagerFragment) baseFragment).getBinding().viewPager.setCurrentItem(i);
                return;
        }
    }
}
