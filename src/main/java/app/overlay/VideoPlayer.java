/*
 * Contract for a video player: set a source with optional autoplay, drive it through prepare,
 * start, pause, stop and release, and query position, buffering, duration, volume and state. It
 * also exposes its AdContainer and PlayerListener and accepts a PlaybackControl and an event
 * listener.
 */
package app.overlay;

import app.media.PlayerListener;

public interface VideoPlayer {
    AdContainer getContainer();

    PlayerListener getListener();

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    int getProgress();

    int getVolume();

    void seekTo(long position);

    void setPlaybackControl(PlaybackControl playbackControl);

    boolean setEventListener(com.bykv.vk.openvk.rk.rk.rk.aAs.a_2 eventListener);

    void setSource(boolean autoPlay, String videoUrl);

    boolean setSpeed(float speed);

    boolean isMuted();

    boolean isPlaying();

    boolean isReady();

    void pause();

    void prepare();

    void release();

    void start();

    void stop();
}
