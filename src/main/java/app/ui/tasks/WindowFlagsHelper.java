/*
 * Static helpers that change window behaviour: they let an Activity, the ad rendering activity or
 * FullNotificationActivity show over the lock screen, and let FullNotificationActivity turn the
 * screen on. setShowWhenLocked and setTurnScreenOn exist only from Android API level 27, so
 * callers need that level. Another helper builds a DelegateLastClassLoader, which searches its own
 * path before delegating to the parent.
 */
package app.ui.tasks;

import android.app.Activity;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

public abstract class WindowFlagsHelper {
    public static void noOp() {
        // no op
    }
    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
    public static void showAdOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
    /**
     * classesPath is passed as the first constructor argument and parent as the second, in the
     * reverse of this method's parameter order.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent,
                                                            String classesPath) {
        return new DelegateLastClassLoader(classesPath, parent);
    }
    public static void showFullNotificationOverLockScreen(FullNotificationActivity activity) {
        activity.setShowWhenLocked(true);
    }
    public static void turnScreenOn(FullNotificationActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
