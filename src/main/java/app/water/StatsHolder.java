/*
 * Holds one value built lazily by LazyFactory on first access.
 */
package app.water;

import app.reminder.LazyFactory;

import kotlin.Lazy;

public abstract class StatsHolder {

    public static final Lazy statsLazy = kotlin.LazyKt.lazy(new LazyFactory(5));
}
