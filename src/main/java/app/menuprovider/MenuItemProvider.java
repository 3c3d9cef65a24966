package app.menuprovider;

import android.view.Menu;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Adds to a toolbar's menu; told to prepare the menu before it is shown again. */
public interface MenuItemProvider {
    /** The providers added to each toolbar (kept while the toolbar lives). */
    Map<View, CopyOnWriteArrayList<MenuItemProvider>> BY_HOST =
            Collections.synchronizedMap(new WeakHashMap<View, CopyOnWriteArrayList<MenuItemProvider>>());

    void onPrepareMenu(Menu menu);

    /** The providers of [host], in the order they were added. */
    static CopyOnWriteArrayList<MenuItemProvider> of(View host) {
        synchronized (BY_HOST) {
            CopyOnWriteArrayList<MenuItemProvider> providers = BY_HOST.get(host);
            if (providers == null) {
                providers = new CopyOnWriteArrayList<>();
                BY_HOST.put(host, providers);
            }
            return providers;
        }
    }
}
