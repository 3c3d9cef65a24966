/*
 * Integer codes for the three reminder modes: standard, interval and custom.
 */
package com.android.waterplan.data;

public final class ReminderStoreKt {
    public static final int REMINDER_MODE_INTERVAL = 1;
    public static final int REMINDER_MODE_CUSTOM = 2;

    public static final int REMINDER_MODE_STANDARD = 0;
}
