/*
 * Pins a NumberPickerView's layout height to the height it measured, by writing getMeasuredHeight
 * into its LayoutParams and applying them again. Every mode value, including those above 7, runs
 * the same steps, so mode only chooses which identical switch branch executes. If the view has no
 * LayoutParams, it throws a NullPointerException instead of changing anything.
 */
package app.reminder;

import android.view.ViewGroup;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.util.AppUtils;

public final class HeightSyncTask implements Runnable {
    /**
     * Picker whose height gets fixed; its height is read on each run, so the same task can be run
     * again after a later measure pass.
     */
    public final NumberPickerView view;
    /**
     * Branch selector; no value changes the outcome, since every case and the default do the same
     * work.
     */
    public final int mode;

    /**
     * Shortcut that uses mode 0.
     */
    public HeightSyncTask(NumberPickerView numberPickerView) {
        this(numberPickerView, 0);
    }

    public HeightSyncTask(NumberPickerView numberPickerView, int i) {
        this.mode = i;
        this.view = numberPickerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The measured height only has meaning after a measure pass; if this runs before one,
        // getMeasuredHeight returns 0 and the picker is laid out with zero height.
        switch (this.mode) {
            case 0:
                NumberPickerView it = this.view;
                // For example, a picker measured at 540 px ends with layoutParams.height == 540,
                // which replaces WRAP_CONTENT (-2) or any earlier value.
                int measuredHeight = it.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = it.getLayoutParams();
                // A view that was never given a parent can have null LayoutParams, and that is the
                // only path that throws.
                if (layoutParams != null) {
                    layoutParams.height = measuredHeight;
                    // Setting the height field alone does not take effect; setLayoutParams makes
                    // the view request a new layout.
                    it.setLayoutParams(layoutParams);
                    return;
                }
                // Throws with a message built by AppUtils.decrypt instead of returning, so the
                // caller sees the failure.
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 1:
                NumberPickerView it2 = this.view;
                int measuredHeight2 = it2.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams2 = it2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = measuredHeight2;
                    it2.setLayoutParams(layoutParams2);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 2:
                NumberPickerView it3 = this.view;
                int measuredHeight3 = it3.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams3 = it3.getLayoutParams();
                if (layoutParams3 != null) {
                    layoutParams3.height = measuredHeight3;
                    it3.setLayoutParams(layoutParams3);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 3:
                NumberPickerView it4 = this.view;
                int measuredHeight4 = it4.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams4 = it4.getLayoutParams();
                if (layoutParams4 != null) {
                    layoutParams4.height = measuredHeight4;
                    it4.setLayoutParams(layoutParams4);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 4:
                NumberPickerView it5 = this.view;
                int measuredHeight5 = it5.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams5 = it5.getLayoutParams();
                if (layoutParams5 != null) {
                    layoutParams5.height = measuredHeight5;
                    it5.setLayoutParams(layoutParams5);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 5:
                NumberPickerView it6 = this.view;
                int measuredHeight6 = it6.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams6 = it6.getLayoutParams();
                if (layoutParams6 != null) {
                    layoutParams6.height = measuredHeight6;
                    it6.setLayoutParams(layoutParams6);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 6:
                NumberPickerView it7 = this.view;
                int measuredHeight7 = it7.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams7 = it7.getLayoutParams();
                if (layoutParams7 != null) {
                    layoutParams7.height = measuredHeight7;
                    it7.setLayoutParams(layoutParams7);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            case 7:
                NumberPickerView it8 = this.view;
                int measuredHeight8 = it8.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams8 = it8.getLayoutParams();
                if (layoutParams8 != null) {
                    layoutParams8.height = measuredHeight8;
                    it8.setLayoutParams(layoutParams8);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
            // Reached for any mode outside 0 to 7, such as a negative value, and does the same
            // height copy as the cases above.
            default:
                NumberPickerView it9 = this.view;
                int measuredHeight9 = it9.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams9 = it9.getLayoutParams();
                if (layoutParams9 != null) {
                    layoutParams9.height = measuredHeight9;
                    it9.setLayoutParams(layoutParams9);
                    return;
                }
                throw new NullPointerException(AppUtils.decrypt("", ""));
        }
    }
}
