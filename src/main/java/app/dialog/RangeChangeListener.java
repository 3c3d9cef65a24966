/*
 * Callback that receives a new range as two long values, start and end.
 */
package app.dialog;

public interface RangeChangeListener {
    void onRangeChanged(long start, long end);
}
