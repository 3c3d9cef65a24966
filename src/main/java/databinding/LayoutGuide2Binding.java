/*
 * Keeps references to the weight guide page: a picker for the whole-number value, a picker for the
 * unit, the title and tip texts, and two container views. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and then calls bind. bind throws a
 * NullPointerException naming the first of the six ids it cannot find under the root, so a binding
 * that is returned has no null fields.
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

/** The views of the weight guide page (layout_guide_2). */
public final class LayoutGuide2Binding implements ViewBinding {
    private final View rootView;
    /**
     * The binding only exposes the two pickers; any link between the chosen value and the chosen
     * unit is left to the calling code.
     */
    public final NumberPickerView integerPicker;
    public final NumberPickerView unitPicker;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final View conPicker;
    public final View guideTip;

    /**
     * Private; bind is the only caller, and it passes views in the same order as the fields.
     */
    private LayoutGuide2Binding(View rootView, NumberPickerView integerPicker, NumberPickerView unitPicker, TextView tvTip, TextView tvTitle, View conPicker, View guideTip) {
        this.rootView = rootView;
        this.integerPicker = integerPicker;
        this.unitPicker = unitPicker;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.conPicker = conPicker;
        this.guideTip = guideTip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutGuide2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with addView after
     * inflating.
     */
    public static LayoutGuide2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static LayoutGuide2Binding bind(View view) {
        // The lookups stop at the first miss, so only that first id appears in the error, even
        // when later ones are absent too.
        NumberPickerView integerPicker = ViewBindings.findChildViewById(view, R.id.integerPicker);
        if (integerPicker == null) throw missingView(view, R.id.integerPicker);
        NumberPickerView unitPicker = ViewBindings.findChildViewById(view, R.id.unitPicker);
        if (unitPicker == null) throw missingView(view, R.id.unitPicker);
        TextView tvTip = ViewBindings.findChildViewById(view, R.id.tvTip);
        if (tvTip == null) throw missingView(view, R.id.tvTip);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) throw missingView(view, R.id.tvTitle);
        View conPicker = ViewBindings.findChildViewById(view, R.id.conPicker);
        if (conPicker == null) throw missingView(view, R.id.conPicker);
        View guideTip = ViewBindings.findChildViewById(view, R.id.guideTip);
        if (guideTip == null) throw missingView(view, R.id.guideTip);
        // All six lookups have succeeded here. The root is stored unchanged, and the cast to View
        // has no effect.
        return new LayoutGuide2Binding((View) view, integerPicker, unitPicker, tvTip, tvTitle, conPicker, guideTip);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the missing id's resource name.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
