/*
 * Binder interface type for Custom Tabs callbacks; replacing each dollar with a dot yields the
 * dotted descriptor name.
 */
package app.customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

}
