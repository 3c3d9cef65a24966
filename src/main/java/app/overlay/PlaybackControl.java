/*
 * Playback commands: play, set a start-to-end range, and seek either by mode or within a duration.
 */
package app.overlay;

public interface PlaybackControl {
    void play();
    void setRange(long start, long end);
    void seekWithMode(long position, int mode);
    void seekWithin(long position, int durationMillis);
}
