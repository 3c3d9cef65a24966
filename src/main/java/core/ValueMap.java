package core;

/** The twilight state that the night-mode check keeps: whether it is night and the sun times around now. */
public final class ValueMap {
    public boolean isNight;
    public long yesterdaySunset;
    public long todaySunrise;
    public long todaySunset;
    public long tomorrowSunrise;
    /** When the state must be computed again (millis). */
    public long nextUpdate;
}
