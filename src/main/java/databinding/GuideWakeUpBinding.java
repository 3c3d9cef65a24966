/*
 * Keeps references to the wake-up time guide page: the hour, minute and AM/PM pickers, their
 * container, four spacers, the divider text and the tip area. inflate creates the layout
 * unattached, adds it to the parent if asked, and calls bind. bind resolves thirteen ids and
 * throws a NullPointerException naming the first one that is absent. It then casts the root to
 * ConstraintLayout, which is why getRoot can return that type directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.picker.NumberPickerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the wake-up time guide page (layout_guide_wakeup). */
public final class GuideWakeUpBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot hands back the layout type without a cast. bind
     * enforces this type with its cast.
     */
    private final ConstraintLayout rootView;
    public final NumberPickerView amPmPicker;
    public final ConstraintLayout conPicker;
    public final ConstraintLayout guideTip;
    public final NumberPickerView hourPicker;
    public final ImageView ivTip;
    public final NumberPickerView minutePicker;
    public final Space space0;
    public final Space space1;
    public final Space space2;
    public final Space space3;
    public final TextView tvDivide;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * Public, unlike the private constructors in the sibling bindings. A caller can build an
     * instance directly, with no lookup or null check, and must then pass non-null views itself.
     */
    public GuideWakeUpBinding(ConstraintLayout rootView, NumberPickerView amPmPicker, ConstraintLayout conPicker, ConstraintLayout guideTip, NumberPickerView hourPicker, ImageView ivTip, NumberPickerView minutePicker, Space space0, Space space1, Space space2, Space space3, TextView tvDivide, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.amPmPicker = amPmPicker;
        this.conPicker = conPicker;
        this.guideTip = guideTip;
        this.hourPicker = hourPicker;
        this.ivTip = ivTip;
        this.minutePicker = minutePicker;
        this.space0 = space0;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.tvDivide = tvDivide;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GuideWakeUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never attached by the inflater itself. When attachToParent is true, parent
     * must be non-null, or addView throws a NullPointerException.
     */
    public static GuideWakeUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_wakeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static GuideWakeUpBinding bind(View view) {
        // Several field names differ from their ids: conPicker comes from con_picker, guideTip
        // from guide_tip, ivTip from iv_tip, space0 from space_0, and so on. A renamed id must be
        // changed in both the lookup and its missingView call, or the error would name the wrong
        // view.
        NumberPickerView amPmPicker = ViewBindings.findChildViewById(view, R.id.amPmPicker);
        if (amPmPicker == null) throw missingView(view, R.id.amPmPicker);
        ConstraintLayout conPicker = ViewBindings.findChildViewById(view, R.id.con_picker);
        if (conPicker == null) throw missingView(view, R.id.con_picker);
        ConstraintLayout guideTip = ViewBindings.findChildViewById(view, R.id.guide_tip);
        if (guideTip == null) throw missingView(view, R.id.guide_tip);
        NumberPickerView hourPicker = ViewBindings.findChildViewById(view, R.id.hourPicker);
        if (hourPicker == null) throw missingView(view, R.id.hourPicker);
        ImageView ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
        if (ivTip == null) throw missingView(view, R.id.iv_tip);
        NumberPickerView minutePicker = ViewBindings.findChildViewById(view, R.id.minutePicker);
        if (minutePicker == null) throw missingView(view, R.id.minutePicker);
        Space space0 = ViewBindings.findChildViewById(view, R.id.space_0);
        if (space0 == null) throw missingView(view, R.id.space_0);
        Space space1 = ViewBindings.findChildViewById(view, R.id.space_1);
        if (space1 == null) throw missingView(view, R.id.space_1);
        Space space2 = ViewBindings.findChildViewById(view, R.id.space_2);
        if (space2 == null) throw missingView(view, R.id.space_2);
        Space space3 = ViewBindings.findChildViewById(view, R.id.space_3);
        if (space3 == null) throw missingView(view, R.id.space_3);
        TextView tvDivide = ViewBindings.findChildViewById(view, R.id.tv_divide);
        if (tvDivide == null) throw missingView(view, R.id.tv_divide);
        TextView tvTip = ViewBindings.findChildViewById(view, R.id.tv_tip);
        if (tvTip == null) throw missingView(view, R.id.tv_tip);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw missingView(view, R.id.tv_title);
        // The cast throws a ClassCastException if the view passed to bind is not a
        // ConstraintLayout. This happens only after all thirteen child lookups have succeeded.
        return new GuideWakeUpBinding((ConstraintLayout) view, amPmPicker, conPicker, guideTip, hourPicker, ivTip, minutePicker, space0, space1, space2, space3, tvDivide, tvTip, tvTitle);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the resource name of the id that was
        // not found.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
