/*
 * Binds the same nine child ids as ThreePickerAltBinding, in the same order, but under descriptive
 * field names, and also exposes the third picker under a second name. bind finds the children
 * under the root and throws for the first one missing. It then casts the root and passes
 * everything to the constructor, which assigns the views by position. getRoot returns the root
 * layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ThreePickerBinding implements ViewBinding {
    /**
     * There is no separate lettered alias of the root here; getRoot returns this field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.picker.NumberPickerView hourPicker;
    public final androidx.constraintlayout.widget.ConstraintLayout centerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.appcompat.widget.picker.NumberPickerView minutePicker;
    public final androidx.appcompat.widget.picker.NumberPickerView periodPicker;
    /** The AM/PM picker ([periodPicker]). */
    public final androidx.appcompat.widget.picker.NumberPickerView amPmPicker;
    public final android.widget.TextView linkText;
    public final android.widget.TextView actionButton;
    public final android.widget.TextView guideText;
    public final android.widget.LinearLayout titleText;

    /**
     * view5 is written to both periodPicker and amPmPicker, so they are one object: values or
     * listeners set through either name affect the same wheel.
     */
    public ThreePickerBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.picker.NumberPickerView view1, androidx.constraintlayout.widget.ConstraintLayout view2, androidx.constraintlayout.widget.ConstraintLayout view3, androidx.appcompat.widget.picker.NumberPickerView view4, androidx.appcompat.widget.picker.NumberPickerView view5, android.widget.TextView view6, android.widget.TextView view7, android.widget.TextView view8, android.widget.LinearLayout view9) {
        this.root = view0;
        this.hourPicker = view1;
        this.centerLayout = view2;
        this.bottomLayout = view3;
        this.minutePicker = view4;
        this.periodPicker = view5;
        this.amPmPicker = view5;
        this.linkText = view6;
        this.actionButton = view7;
        this.guideText = view8;
        this.titleText = view9;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static ThreePickerBinding bind(View view) {
        // Lookup order matches the constructor's parameter order. The view from this first id
        // becomes hourPicker, and the pickers from the fourth and fifth ids become minutePicker
        // and periodPicker.
        androidx.appcompat.widget.picker.NumberPickerView view1 = ViewBindings.findChildViewById(view, 2131361926);
        if (view1 == null) {
            throw missing(view, 2131361926);
        }
        androidx.constraintlayout.widget.ConstraintLayout view2 = ViewBindings.findChildViewById(view, 2131362079);
        if (view2 == null) {
            throw missing(view, 2131362079);
        }
        androidx.constraintlayout.widget.ConstraintLayout view3 = ViewBindings.findChildViewById(view, 2131362224);
        if (view3 == null) {
            throw missing(view, 2131362224);
        }
        androidx.appcompat.widget.picker.NumberPickerView view4 = ViewBindings.findChildViewById(view, 2131362238);
        if (view4 == null) {
            throw missing(view, 2131362238);
        }
        // This fifth lookup feeds both picker fields that alias each other.
        androidx.appcompat.widget.picker.NumberPickerView view5 = ViewBindings.findChildViewById(view, 2131362496);
        if (view5 == null) {
            throw missing(view, 2131362496);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363004);
        if (view6 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363132);
        if (view7 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view8 = ViewBindings.findChildViewById(view, 2131363137);
        if (view8 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.LinearLayout view9 = ViewBindings.findChildViewById(view, 2131363200);
        if (view9 == null) {
            throw missing(view, 2131363200);
        }
        // The cast runs only after all nine children were found, so a root that is not a
        // ConstraintLayout throws ClassCastException at this point.
        return new ThreePickerBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9);
    }

    /**
     * Built for the caller to throw. getResourceName supplies the full name of the missing id and
     * throws Resources.NotFoundException if the id is not a known resource.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
