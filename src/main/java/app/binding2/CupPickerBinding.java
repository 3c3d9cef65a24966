/*
 * Binds a picker layout with two NumberPickerViews, three TextViews, two inner ConstraintLayouts
 * and a LinearLayout under a ConstraintLayout root. bind looks up each child by resource id in a
 * fixed order and passes them to the constructor in that same order, so the single-letter fields b
 * to i follow the lookup order. The first missing child ends binding with a NullPointerException
 * that names its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class CupPickerBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout b;
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    public final androidx.appcompat.widget.picker.NumberPickerView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final androidx.appcompat.widget.picker.NumberPickerView h;
    public final android.widget.LinearLayout i;

    public CupPickerBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, androidx.constraintlayout.widget.ConstraintLayout view2, androidx.appcompat.widget.picker.NumberPickerView view3, android.widget.TextView view4, android.widget.TextView view5, android.widget.TextView view6, androidx.appcompat.widget.picker.NumberPickerView view7, android.widget.LinearLayout view8) {
        this.a = view0;
        // a and root are one view, the layout's root.
        this.root = view0;
        this.b = view1;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = view5;
        this.g = view6;
        this.h = view7;
        this.i = view8;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static CupPickerBinding bind(View view) {
        // The order of these lookups fixes which constructor slot each view fills, so reordering
        // one without changing the constructor call stores views under the wrong fields or fails
        // the typed assignment with ClassCastException.
        androidx.constraintlayout.widget.ConstraintLayout view1 = ViewBindings.findChildViewById(view, 2131362079);
        if (view1 == null) {
            throw missing(view, 2131362079);
        }
        androidx.constraintlayout.widget.ConstraintLayout view2 = ViewBindings.findChildViewById(view, 2131362224);
        if (view2 == null) {
            throw missing(view, 2131362224);
        }
        androidx.appcompat.widget.picker.NumberPickerView view3 = ViewBindings.findChildViewById(view, 2131362260);
        if (view3 == null) {
            throw missing(view, 2131362260);
        }
        // ClockFragmentBinding also binds 2131363004 to a TextView, so both layouts contain a view
        // with this id name, and renaming it affects both.
        android.widget.TextView view4 = ViewBindings.findChildViewById(view, 2131363004);
        if (view4 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view5 = ViewBindings.findChildViewById(view, 2131363132);
        if (view5 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363137);
        if (view6 == null) {
            throw missing(view, 2131363137);
        }
        androidx.appcompat.widget.picker.NumberPickerView view7 = ViewBindings.findChildViewById(view, 2131363150);
        if (view7 == null) {
            throw missing(view, 2131363150);
        }
        android.widget.LinearLayout view8 = ViewBindings.findChildViewById(view, 2131363200);
        if (view8 == null) {
            throw missing(view, 2131363200);
        }
        // view becomes both root and a, so it must be a ConstraintLayout; otherwise this cast
        // throws ClassCastException before the binding is built.
        return new CupPickerBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8);
    }

    private static NullPointerException missing(View view, int id) {
        // The message is the StringDecoder result followed by the name from getResourceName.
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
