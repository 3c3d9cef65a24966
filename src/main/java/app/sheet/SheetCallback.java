package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet callback told of each move of the sheet and of each change of its state. */
public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /** The sheet moved. */
    public abstract void onLayout(View view);

    /** The sheet entered newState (one of BottomSheetBehavior's STATE_ values). */
    public abstract void onStateChanged(int newState, View view);

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        onStateChanged(newState, bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        onLayout(bottomSheet);
    }
}
