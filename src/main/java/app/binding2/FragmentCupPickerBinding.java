package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;

/**
 * View binding of the weight guide page (fragment_cup_picker): the title, the weight and unit
 * pickers in the first container, and the hint, action button and link in the second.
 */
public final class FragmentCupPickerBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final View titleText;
    public final View firstContainer;
    public final View secondContainer;
    public final NumberPickerView weightPicker;
    public final NumberPickerView unitPicker;
    public final TextView hintText;
    public final View actionButton;
    public final TextView linkText;

    private FragmentCupPickerBinding(View rootView, View[] v) {
        this.rootView = rootView;
        this.titleText = v[0];
        this.firstContainer = v[1];
        this.secondContainer = v[2];
        this.weightPicker = (NumberPickerView) v[3];
        this.unitPicker = (NumberPickerView) v[4];
        this.hintText = (TextView) v[5];
        this.actionButton = v[6];
        this.linkText = (TextView) v[7];
    }

    /** Binds the page's view; a missing view is reported by its resource name. */
    public static FragmentCupPickerBinding bind(View root) {
        int[] ids = {R.id.tv_weight_title, R.id.ll_weight_pickers, R.id.ll_weight_bottom,
                R.id.picker_weight, R.id.np_weight_unit, R.id.tv_weight_hint, R.id.tv_weight_skip,
                R.id.tv_weight_link};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentCupPickerBinding(root, views);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
