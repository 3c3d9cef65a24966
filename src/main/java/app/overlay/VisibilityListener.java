/*
 * Callback told whether the observed item became visible or hidden.
 */
package app.overlay;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
