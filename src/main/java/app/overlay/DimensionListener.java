/*
 * Callback receiving the new width and height each time a dimension change is reported.
 */
package app.overlay;

public interface DimensionListener {
    void onDimensionChanged(int width, int height);
}
