/*
 * Binder interface type for the Custom Tabs service; its descriptor is built by turning each
 * dollar into a dot.
 */
package app.customtabs;

import android.os.IInterface;

public interface CustomTabsService extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

}
