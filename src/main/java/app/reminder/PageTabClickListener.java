package app.reminder;

import android.view.View;

import base.BaseFragment;
import app.binding2.HistoryPagerBinding;

public final class PageTabClickListener implements View.OnClickListener {
    public final BaseFragment owner;
    public final int position;
    public final int mode;

    public PageTabClickListener(BaseFragment baseFragment, int i, int i2) {
        this.mode = i2;
        this.owner = baseFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        BaseFragment baseFragment = this.owner;
        switch (this.mode) {
            case 0:
                k9.k_2[] delegatedProperties = GuideFragment.delegatedProperties;
                ((GuideFragment) baseFragment).getBinding().viewPager.setCurrentItem(i);
                return;
            default:
                int i2 = HistoryPagerFragment.INITIAL_TAB;
                ((HistoryPagerBinding) ((HistoryPagerFragment) baseFragment).binding.getValue()).viewPager.setCurrentItem(i);
                return;
        }
    }
}
