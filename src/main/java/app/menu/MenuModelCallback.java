package app.menu;

import android.view.MenuItem;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Told what happens in a toolbar's menu: an item was clicked, or the menu was closed. */
public interface MenuModelCallback {
    /** The callback set for each toolbar (kept while the toolbar lives). */
    Map<View, MenuModelCallback> BY_HOST = Collections.synchronizedMap(new WeakHashMap<View, MenuModelCallback>());

    boolean onMenuItemClick(MenuModel menu, MenuItem menuItem);

    void onCloseMenu(MenuModel menu);
}
