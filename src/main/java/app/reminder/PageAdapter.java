/*
 * Supplies FragmentPagerAdapter pages from the fragment list in
 * HistoryPagerFragment.navigatorHolder. The lazy list is resolved on the first getCount or getItem
 * call, and both methods read that same list, so the page count and positions stay in step.
 */
package app.reminder;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.util.AppUtils;
import kotlin.Lazy;

public final class PageAdapter extends FragmentPagerAdapter
{
    public final HistoryPagerFragment host;

    public PageAdapter(HistoryPagerFragment host, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        String tag = AppUtils.decodeString("", "");
        this.host = host;
    }

    @Override
    public final int getCount()
    {
        Lazy holder = this.host.navigatorHolder;
        List fragments = (List) holder.getValue();
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        Lazy holder = this.host.navigatorHolder;
        List fragments = (List) holder.getValue();
        // A position outside the list makes List.get throw IndexOutOfBoundsException. The element
        // is then cast to Fragment.
        Object fragment = fragments.get(position);
        return (Fragment) fragment;
    }
}
