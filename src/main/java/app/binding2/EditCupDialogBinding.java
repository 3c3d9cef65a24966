/*
 * Serves two dialog layouts with one class: each constructor fills the fields its layout has and
 * sets the rest to null, so callers must know which constructor built an instance before using a
 * picker or the edit text. Several fields are second names for one view, such as cancelTextView
 * for cancelButton, which lets code written against either name work with both layouts.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.picker.NumberPickerView;

/**
 * View binding of two dialogs with an edit area: the time picker dialog (hour, minute and AM/PM
 * pickers) and the text input dialog (one input field). The views that one layout lacks are null.
 */
public final class EditCupDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as ViewGroup so it can hold either the LinearLayout root of the picker dialog or the
     * RelativeLayout root of the input dialog.
     */
    public final ViewGroup rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView secondaryButton;
    public final TextView titleView;
    public final NumberPickerView hourPicker;
    public final NumberPickerView minutePicker;
    public final NumberPickerView amPmPicker;

    /** The text input dialog's views. */
    public final View cancelTextView;
    public final View confirmTextView;
    public final View editCupNameEditText;
    public final View input;
    public final View divider;
    public final View textView;
    public final View bottomView;

    /** The time picker dialog. */
    public EditCupDialogBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton,
                                NumberPickerView hourPicker, NumberPickerView minutePicker,
                                NumberPickerView amPmPicker, TextView secondaryButton, TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.amPmPicker = amPmPicker;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.cancelTextView = cancelButton;
        this.confirmTextView = confirmButton;
        // The picker layout has no edit text, divider or bottom view, so these fields stay null
        // and must be checked before use.
        this.editCupNameEditText = null;
        this.input = null;
        this.divider = null;
        // textView reuses secondaryButton here, so in the picker dialog getUnit returns that
        // button's view.
        this.textView = secondaryButton;
        this.bottomView = null;
    }

    /** The text input dialog. */
    public EditCupDialogBinding(RelativeLayout rootView, Button cancelButton, Button confirmButton, View divider,
                                EditText editText, TextView textView, TextView titleView, View bottomView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        // The input layout has no pickers, so hourPicker, minutePicker and amPmPicker are null for
        // instances built by this constructor.
        this.hourPicker = null;
        this.minutePicker = null;
        this.amPmPicker = null;
        this.secondaryButton = textView;
        this.titleView = titleView;
        this.cancelTextView = cancelButton;
        this.confirmTextView = confirmButton;
        this.editCupNameEditText = editText;
        this.input = editText;
        this.divider = divider;
        this.textView = textView;
        this.bottomView = bottomView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /** The text input dialog's title and unit label. */
    public TextView getTitle() {
        return titleView;
    }

    public TextView getUnit() {
        // Both constructors store a TextView into textView, so this cast does not fail; it returns
        // null only if null was passed in.
        return (TextView) textView;
    }
}
