/*
 * Binder interface type for engagement-signal callbacks; its descriptor is built by turning each
 * dollar into a dot.
 */
package app.customtabs;

import android.os.IInterface;

public interface EngagementSignalsCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

}
