package app.wave;

import kotlin.Pair;

/** Told when a reminder time (hour, minute) or its switch changes. */
public interface TimeChangeListener {
    void onTimeChanged(Pair timeValue, boolean enabled);

    /** The switch of the reminder row was turned on or off at the given time. */
    default void onReminderChanged(Pair timeValue, boolean enabled) {
        onTimeChanged(timeValue, enabled);
    }
}
