package app.reminder;

import androidx.fragment.app.T_2;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.w_2;

import java.util.List;

import app.util.AppUtils;
import kotlin.Lazy;

public final class PageAdapter extends Z_2
{
    public final HistoryPagerFragment host;

    public PageAdapter(HistoryPagerFragment host, T_2 fragmentManager)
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
    public final w_2 a(int position)
    {
        Lazy holder = this.host.navigatorHolder;
        List fragments = (List) holder.getValue();
        Object fragment = fragments.get(position);
        return (w_2) fragment;
    }
}
