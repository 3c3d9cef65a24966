/*
 * Serializable value type holding four boolean flags and a start and an end time, defaulting to
 * false and zero, with value equality over all six fields.
 */
package app.water;


import java.io.Serializable;

import app.util.AppUtils;
public final class DrinkFlags implements Serializable {
    public boolean reminderEnabled = false;
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;
    public boolean notificationsEnabled = false;
    public long startTime = 0;
    public long endTime = 0;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrinkFlags)) {
            return false;
        }
        DrinkFlags that = (DrinkFlags) other;
        if (!(this.reminderEnabled == that.reminderEnabled)) {
            return false;
        } else if (!(this.soundEnabled == that.soundEnabled)) {
            return false;
        } else if (!(this.vibrationEnabled == that.vibrationEnabled)) {
            return false;
        } else if (!(this.notificationsEnabled == that.notificationsEnabled)) {
            return false;
        } else if (!(this.startTime == that.startTime)) {
            return false;
        } else {
            return this.endTime == that.endTime;
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.reminderEnabled);
        result = (result * 31) + Boolean.hashCode(this.soundEnabled);
        result = (result * 31) + Boolean.hashCode(this.vibrationEnabled);
        result = (result * 31) + Boolean.hashCode(this.notificationsEnabled);
        result = (result * 31 + Long.hashCode(this.startTime)) * 31;
        return Long.hashCode(this.endTime) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.decodeString("", ""));
        sb.append(this.reminderEnabled);
        sb.append(AppUtils.decodeString("", ""));
        sb.append(this.soundEnabled);
        sb.append(AppUtils.decodeString("", ""));
        sb.append(this.vibrationEnabled);
        sb.append(AppUtils.decodeString("", ""));
        sb.append(this.notificationsEnabled);
        sb.append(AppUtils.decodeString("", ""));
        sb.append(this.startTime).append("").append("");
        return sb.append(this.endTime).append((char) 41).toString();
    }
}
