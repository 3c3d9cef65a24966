/*
 * Keeps references to one meal time page: hour, minute and AM/PM pickers, a divider text and a
 * click-target view. inflate creates the layout unattached, adds it to the parent on request, and
 * hands the root to bind. bind resolves the five ids in order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.picker.NumberPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of a meal time page (view_meal_sub_item). */
public final class ViewMealSubItemBinding implements ViewBinding {
    private final View rootView;
    /**
     * The three pickers are exposed separately. Reading and combining a time from them is left to
     * the calling code.
     */
    public final NumberPickerView hourPicker;
    public final NumberPickerView minutePicker;
    public final NumberPickerView amPmPicker;
    public final TextView tvDivide;
    public final View viewClick;

    /**
     * Private, so only bind creates instances, and only once all five views were found.
     */
    private ViewMealSubItemBinding(View rootView, NumberPickerView hourPicker, NumberPickerView minutePicker, NumberPickerView amPmPicker, TextView tvDivide, View viewClick) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.amPmPicker = amPmPicker;
        this.tvDivide = tvDivide;
        this.viewClick = viewClick;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewMealSubItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and added with addView only on request. A null parent
     * with attachToParent true throws a NullPointerException.
     */
    public static ViewMealSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_meal_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static ViewMealSubItemBinding bind(View view) {
        // The checks run hour, minute, AM/PM, divider, click view. A layout missing both
        // amPmPicker and viewClick reports amPmPicker.
        NumberPickerView hourPicker = ViewBindings.findChildViewById(view, R.id.hourPicker);
        if (hourPicker == null) throw missingView(view, R.id.hourPicker);
        NumberPickerView minutePicker = ViewBindings.findChildViewById(view, R.id.minutePicker);
        if (minutePicker == null) throw missingView(view, R.id.minutePicker);
        NumberPickerView amPmPicker = ViewBindings.findChildViewById(view, R.id.amPmPicker);
        if (amPmPicker == null) throw missingView(view, R.id.amPmPicker);
        TextView tvDivide = ViewBindings.findChildViewById(view, R.id.tvDivide);
        if (tvDivide == null) throw missingView(view, R.id.tvDivide);
        View viewClick = ViewBindings.findChildViewById(view, R.id.viewClick);
        if (viewClick == null) throw missingView(view, R.id.viewClick);
        // The (View) cast has no effect, and the root is stored as it was passed in.
        return new ViewMealSubItemBinding((View) view, hourPicker, minutePicker, amPmPicker, tvDivide, viewClick);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the resource name of the missing id.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
