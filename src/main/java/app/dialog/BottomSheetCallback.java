/*
 * Bottom sheet callback that answers the start of a drag by forcing its sheet back to the expanded
 * state, so it cannot be dragged down. Every mode value reacts to state changes the same way.
 */
package app.dialog;

import android.view.View;

import app.sheet.SheetCallback;
import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback extends SheetCallback {
    public final int mode;
    /**
     * Behavior of the watched sheet; onStateChanged overwrites its state.
     */
    public final BottomSheetBehavior behavior;

    public BottomSheetCallback(BottomSheetBehavior behavior, int mode) {
        super();
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final void onLayout(View view) {
        switch (this.mode) {
            case 0: {
                AppUtils.decodeString("", "");
                return;
            }
            case 1: {
                AppUtils.decodeString("", "");
                return;
            }
            default: {
                AppUtils.decodeString("", "");
                return;
            }
        }
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        switch (this.mode) {
            case 0: {
                AppUtils.decodeString("", "");
                // Keep the sheet expanded once the user starts dragging it
                if (newState == 1) {
                    // In BottomSheetBehavior, state 1 is STATE_DRAGGING and 3 is STATE_EXPANDED,
                    // so a drag is answered with a snap back to fully expanded.
                    this.behavior.setState(3);
                }
                return;
            }
            case 1: {
                AppUtils.decodeString("", "");
                // Same rule as mode 0.
                if (newState == 1) {
                    this.behavior.setState(3);
                }
                return;
            }
            default: {
                AppUtils.decodeString("", "");
                if (newState == 1) {
                    // Any mode other than 0 and 1 lands here and gets the same rule.
                    this.behavior.setState(3);
                }
                return;
            }
        }
    }
}
