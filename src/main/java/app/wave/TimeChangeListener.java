package app.wave;

import kotlin.Pair;

/** Told when a reminder time (hour, minute) or its switch changes. */
public interface TimeChangeListener {
    void onTimeChanged(Pair timeValue, boolean enabled);
}
