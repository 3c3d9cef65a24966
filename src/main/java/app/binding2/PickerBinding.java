package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.picker.NumberPickerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout;

public final class PickerBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built from; decides the root's type.
    public final int variant;
    public final ViewGroup rootView;

    public PickerBinding(LinearLayout root, TextView textView, TextView titleView, NumberPickerView divider, TextView subtitleView, TextView idView) {
        this.variant = 0;
        this.rootView = (ViewGroup) root;
        this.textView = textView;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.idView = idView;
    }

    public PickerBinding(LinearLayout root, TextView textView, TextView titleView, NumberPickerView divider, NumberPickerView idView, TextView subtitleView) {
        this.variant = 1;
        this.rootView = (ViewGroup) root;
        this.textView = textView;
        this.titleView = titleView;
        this.divider = divider;
        this.idView = idView;
        this.subtitleView = subtitleView;
    }

    public PickerBinding(ConstraintLayout root, DJRoundConstraintLayout titleView, EditText subtitleView, TextView label, TextView textView, View idView, WaterCupView divider) {
        this.variant = 2;
        this.rootView = (ViewGroup) root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.textView = textView;
        this.idView = idView;
        this.divider = divider;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout)rootView;
            case 1:
                return (LinearLayout)rootView;
            default:
                return (ConstraintLayout)rootView;
        }
    }

    public final TextView textView;
    public final View titleView;
    public final View divider;
    public final TextView subtitleView;
    public final View idView;

    // The cup guide mask (variant 2) names its cup the picker and its mask frame the section.
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView getPicker() {
        return (brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView) divider;
    }

    public final View getSection() {
        return titleView;
    }

    // The picker dialog (variant 1) shows its title in the subtitle view.
    public final TextView getTitle() {
        return subtitleView;
    }

    // The cup guide mask (variant 2): the amount input and its unit label.
    public TextView label;

    public final TextView getCaption() {
        return subtitleView;
    }

    /** The beginner guide's cup views by their role: the cup, the amount field and the unit. */
    public View getCupView() {
        return divider;
    }

    public TextView getAmountInput() {
        return subtitleView;
    }

    public TextView getUnitText() {
        return textView;
    }
}
