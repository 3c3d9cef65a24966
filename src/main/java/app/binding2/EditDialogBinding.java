/*
 * Keeps the input dialog's choice views in public final fields assigned straight from the
 * constructor, and getRoot returns the constraint layout root. Most views come in custom and
 * preset pairs (group, check mark and label), plus a preset value and two units. The input field
 * is the one view held under two names.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the choice area of the input dialog: a preset value and a custom value typed in
 * the input field, each with its check mark, label and unit.
 */
public final class EditDialogBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final EditText inputField;
    /** The input field (the same view as inputField). */
    public final EditText editText;
    /**
     * A Group sets visibility for the views it references, so showing or hiding customGroup or
     * presetGroup changes a whole choice at once.
     */
    public final Group customGroup;
    public final Group presetGroup;
    public final ImageView customCheck;
    public final ImageView presetCheck;
    public final TextView customLabel;
    public final TextView presetLabel;
    public final TextView customUnit;
    public final TextView presetValue;
    public final TextView presetUnit;

    /**
     * Parameters are taken by position; the three dividers and the many TextViews share types, so
     * a swapped argument compiles and lands in the wrong field.
     */
    public EditDialogBinding(ConstraintLayout rootView, View firstDivider, View secondDivider, View thirdDivider,
                             EditText inputField, Group customGroup, Group presetGroup, ImageView customCheck,
                             ImageView presetCheck, TextView customLabel, TextView presetLabel, TextView customUnit,
                             TextView presetValue, TextView presetUnit) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.inputField = inputField;
        this.editText = inputField;
        this.customGroup = customGroup;
        this.presetGroup = presetGroup;
        this.customCheck = customCheck;
        this.presetCheck = presetCheck;
        this.customLabel = customLabel;
        this.presetLabel = presetLabel;
        this.customUnit = customUnit;
        this.presetValue = presetValue;
        this.presetUnit = presetUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, narrower than the View that the interface
        // declares.
        return rootView;
    }
}
