/*
 * Holds typed references to the views of the weather guide layout. inflate creates the layout and
 * delegates to bind, which finds each child by id in a fixed order and throws for the first one it
 * cannot find. bind then builds the binding around the root, and getRoot hands that root back. All
 * references are fixed at construction, so one binding always describes the one view tree it was
 * bound to.
 */
package oj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the weather guide page (layout_guide_4). */
public final class Guide4Binding implements ViewBinding {
    /**
     * The root that bind received, typed as ConstraintLayout and returned by getRoot. It is kept
     * apart from the child fields.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout conWeather;
    public final ConstraintLayout guideTip;
    public final ImageView ivTip;
    public final Space space0;
    public final Space space1;
    public final Space space2;
    public final Space space3;
    public final TextView tvColdTitle;
    public final AppCompatTextView tvHotTitle;
    public final TextView tvTemperateTitle;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final View viewCold;
    public final View viewHot;
    public final View viewTemperate;

    /**
     * The parameter order (root, then children in field order) is what bind relies on. A view
     * added to the layout needs a field, a parameter here and a lookup in bind kept in the same
     * position.
     */
    public Guide4Binding(ConstraintLayout rootView, ConstraintLayout conWeather, ConstraintLayout guideTip, ImageView ivTip, Space space0, Space space1, Space space2, Space space3, TextView tvColdTitle, AppCompatTextView tvHotTitle, TextView tvTemperateTitle, TextView tvTip, TextView tvTitle, View viewCold, View viewHot, View viewTemperate) {
        this.rootView = rootView;
        this.conWeather = conWeather;
        this.guideTip = guideTip;
        this.ivTip = ivTip;
        this.space0 = space0;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.tvColdTitle = tvColdTitle;
        this.tvHotTitle = tvHotTitle;
        this.tvTemperateTitle = tvTemperateTitle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewCold = viewCold;
        this.viewHot = viewHot;
        this.viewTemperate = viewTemperate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout attributes are dropped.
     */
    public static Guide4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root's layout params come from parent. It
     * then adds the root itself only when attachToParent is true, and binds the same root in both
     * cases.
     */
    public static Guide4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static Guide4Binding bind(View view) {
        // Lookups run top to bottom and each is checked before the next. A layout missing both
        // con_weather and view_hot therefore reports only con_weather.
        ConstraintLayout conWeather = ViewBindings.findChildViewById(view, R.id.con_weather);
        if (conWeather == null) throw missingView(view, R.id.con_weather);
        ConstraintLayout guideTip = ViewBindings.findChildViewById(view, R.id.guide_tip);
        if (guideTip == null) throw missingView(view, R.id.guide_tip);
        ImageView ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
        if (ivTip == null) throw missingView(view, R.id.iv_tip);
        Space space0 = ViewBindings.findChildViewById(view, R.id.space_0);
        if (space0 == null) throw missingView(view, R.id.space_0);
        Space space1 = ViewBindings.findChildViewById(view, R.id.space_1);
        if (space1 == null) throw missingView(view, R.id.space_1);
        Space space2 = ViewBindings.findChildViewById(view, R.id.space_2);
        if (space2 == null) throw missingView(view, R.id.space_2);
        Space space3 = ViewBindings.findChildViewById(view, R.id.space_3);
        if (space3 == null) throw missingView(view, R.id.space_3);
        TextView tvColdTitle = ViewBindings.findChildViewById(view, R.id.tv_cold_title);
        if (tvColdTitle == null) throw missingView(view, R.id.tv_cold_title);
        AppCompatTextView tvHotTitle = ViewBindings.findChildViewById(view, R.id.tv_hot_title);
        if (tvHotTitle == null) throw missingView(view, R.id.tv_hot_title);
        TextView tvTemperateTitle = ViewBindings.findChildViewById(view, R.id.tv_temperate_title);
        if (tvTemperateTitle == null) throw missingView(view, R.id.tv_temperate_title);
        TextView tvTip = ViewBindings.findChildViewById(view, R.id.tv_tip);
        if (tvTip == null) throw missingView(view, R.id.tv_tip);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw missingView(view, R.id.tv_title);
        View viewCold = ViewBindings.findChildViewById(view, R.id.view_cold);
        if (viewCold == null) throw missingView(view, R.id.view_cold);
        View viewHot = ViewBindings.findChildViewById(view, R.id.view_hot);
        if (viewHot == null) throw missingView(view, R.id.view_hot);
        View viewTemperate = ViewBindings.findChildViewById(view, R.id.view_temperate);
        if (viewTemperate == null) throw missingView(view, R.id.view_temperate);
        // The cast of the root is unchecked. A non-ConstraintLayout root throws ClassCastException
        // only after all the child lookups above have passed.
        return new Guide4Binding((ConstraintLayout) view, conWeather, guideTip, ivTip, space0, space1, space2, space3, tvColdTitle, tvHotTitle, tvTemperateTitle, tvTip, tvTitle, viewCold, viewHot, viewTemperate);
    }

    /**
     * Returns the exception for bind to throw. Its message joins the text from StringDecoder with
     * the full resource name of id, so the report names the view.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
