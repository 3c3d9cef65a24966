package app.water;

import app.reminder.LazyFactory;

import kotlin.Lazy;

public abstract class StatsHolder {

    public static final Lazy statsLazy = android.support.v4.media.session.b_2.m(new LazyFactory(5));
}
