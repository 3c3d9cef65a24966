/*
 * Shared reminder constants: string keys resolved once at class load through
 * AppUtils.decodeString, and fixed integer notification IDs.
 */
package com.android.waterplan.reminder;

import app.util.AppUtils;

public final class RemindersKt {
    /**
     * These strings come from a method call, so they are not compile-time constants; callers read
     * them at run time, and the first access runs every decode here.
     */
    public static final String EXTRA_TRIGGER_TIME = AppUtils.decodeString("", "");
    public static final String EXTRA_FROM = AppUtils.decodeString("", "");
    public static final String EXTRA_GOTO = AppUtils.decodeString("", "");
    public static final String EXTRA_INFO = AppUtils.decodeString("", "");
    public static final String IS_FULL_SCREEN = AppUtils.decodeString("", "");
    public static final String NOTIFICATION_CHANNEL_PERMANENT = AppUtils.decodeString("", "");
    public static final String NOTIFICATION_CHANNEL_DRINK = AppUtils.decodeString("", "");
    public static final String NOTIFICATION_CHANNEL_POLLING = AppUtils.decodeString("", "");
    public static final String NOTIFICATION_CHANNEL_RETENTION = AppUtils.decodeString("", "");
    public static final String NOTIFICATION_CHANNEL_APP_UPGRADE = AppUtils.decodeString("", "");
    public static final String EXTRA_FROM_NOTIFICATION = AppUtils.decodeString("", "");
    public static final String EXTRA_FROM_FULL_NOTIFICATION = AppUtils.decodeString("", "");
    public static final String NOTIFY_CHANNEL_PREFIX = AppUtils.decodeString("", "");
    /**
     * These int literals are compile-time constants that get inlined into callers, so changing one
     * means recompiling its users; the IDs run 100 to 104 and stay distinct, because posting with
     * an ID already shown replaces that notification.
     */
    public static final int NOTIFICATION_ID_PERMANENT = 100;
    public static final int NOTIFICATION_ID_DRINK_FULL = 101;
    public static final int NOTIFICATION_ID_POLLING = 102;
    public static final int NOTIFICATION_ID_RETENTION = 103;
    public static final int NOTIFICATION_ID_APP_UPGRADE = 104;
}
