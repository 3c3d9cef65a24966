/*
 * Holds a compact layout with three NumberPickerView wheels, a label and a clickable area. bind
 * finds the five children in order, throws on the first one absent, casts the root and builds the
 * binding. The pickers come from the same ids as the pickers of the three-picker bindings. Two
 * extra fields alias existing pickers, so callers can use either set of names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class TwoPickerBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.picker.NumberPickerView firstPicker;
    public final androidx.appcompat.widget.picker.NumberPickerView secondPicker;
    public final androidx.appcompat.widget.picker.NumberPickerView thirdPicker;
    /** The hour picker ([firstPicker]) and the AM/PM picker ([thirdPicker]). */
    public final androidx.appcompat.widget.picker.NumberPickerView hourPicker;
    public final androidx.appcompat.widget.picker.NumberPickerView amPmPicker;
    public final android.widget.TextView label;
    public final android.view.View clickArea;

    /**
     * view1 fills both firstPicker and hourPicker, and view3 fills both thirdPicker and
     * amPmPicker. As a result, the eight fields hold six distinct views.
     */
    public TwoPickerBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.picker.NumberPickerView view1, androidx.appcompat.widget.picker.NumberPickerView view2, androidx.appcompat.widget.picker.NumberPickerView view3, android.widget.TextView view4, android.view.View view5) {
        this.root = view0;
        this.firstPicker = view1;
        this.secondPicker = view2;
        this.thirdPicker = view3;
        this.hourPicker = view1;
        this.amPmPicker = view3;
        this.label = view4;
        this.clickArea = view5;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static TwoPickerBinding bind(View view) {
        // Only children of view are searched; a root that is not a ViewGroup yields null here and
        // throws at once.
        androidx.appcompat.widget.picker.NumberPickerView view1 = ViewBindings.findChildViewById(view, 2131361926);
        if (view1 == null) {
            throw missing(view, 2131361926);
        }
        androidx.appcompat.widget.picker.NumberPickerView view2 = ViewBindings.findChildViewById(view, 2131362238);
        if (view2 == null) {
            throw missing(view, 2131362238);
        }
        androidx.appcompat.widget.picker.NumberPickerView view3 = ViewBindings.findChildViewById(view, 2131362496);
        if (view3 == null) {
            throw missing(view, 2131362496);
        }
        android.widget.TextView view4 = ViewBindings.findChildViewById(view, 2131363070);
        if (view4 == null) {
            throw missing(view, 2131363070);
        }
        android.view.View view5 = ViewBindings.findChildViewById(view, 2131363238);
        if (view5 == null) {
            throw missing(view, 2131363238);
        }
        // The root cast comes after the five lookups, so a wrong root type raises
        // ClassCastException only when every child exists.
        return new TwoPickerBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5);
    }

    /**
     * Returned so call sites can throw it. The message ends with the id's full resource name from
     * getResourceName, which throws Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
