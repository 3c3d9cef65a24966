/*
 * Playback lifecycle callbacks plus progress reports giving the current position against the
 * total.
 */
package app.overlay;

public interface ProgressCallback {
    void onStart();
    void onPause();
    void onResume();
    void onStop();
    void onProgress(long current, long total);
}
