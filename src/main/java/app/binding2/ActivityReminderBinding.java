/*
 * Keeps the views of one layout in final fields filled from the constructor, and returns the top
 * one through the ViewBinding contract. Two pairs of fields are aliases of one view each:
 * customSection is the same object as customTimeRow, and defaultSection is the same object as
 * extraSection. Code reaching a view through either name of a pair therefore touches one object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ActivityReminderBinding implements ViewBinding {
    /**
     * The top view of the layout. It is set from view0 and returned by getRoot.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout permissionBanner;
    public final android.widget.FrameLayout statusBanner;
    public final android.widget.HorizontalScrollView tabScrollView;
    public final androidx.appcompat.widget.AppCompatImageView settingsButton;
    /**
     * tab0Icon, tab1Icon and tab2Icon come from view5, view6 and view7 in that order. view4 has
     * the same type and goes to settingsButton, so the order of those four arguments decides which
     * image is which.
     */
    public final androidx.appcompat.widget.AppCompatImageView tab0Icon;
    public final androidx.appcompat.widget.AppCompatImageView tab1Icon;
    public final androidx.appcompat.widget.AppCompatImageView tab2Icon;
    public final androidx.appcompat.widget.AppCompatImageView permissionButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Set from view10, the same argument later stored in customSection.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout customTimeRow;
    public final androidx.appcompat.widget.SwitchCompat switchReminder;
    /**
     * Set from view12, the same argument later stored in defaultSection.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout extraSection;
    public final androidx.appcompat.widget.SwitchCompat weekendSwitch;
    public final android.view.View disabledOverlay;
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.appcompat.widget.AppCompatTextView permissionWarning;
    public final androidx.appcompat.widget.AppCompatTextView unlockView;
    /**
     * tab0Container and tab1Container take view19 and view20. tab2Container takes view22, because
     * the argument after view20 is a ConstraintLayout, so the third container sits one place later
     * in the list.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout tab0Container;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout tab1Container;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout tab2Container;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout weekendSection;
    /** The custom-times row ([customTimeRow]) and the interval settings ([extraSection]). */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout customSection;
    /**
     * Holds view12, the same object as extraSection. Hiding or restyling the view through either
     * name affects the other.
     */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout defaultSection;

    /**
     * Arguments bind by position, and many share a type: five AppCompatImageView (view4 to view8),
     * three AppCompatTextView (view16 to view18) and six DJRoundLinearLayout. A wrong order
     * therefore compiles but binds the wrong view. Nothing is checked for null.
     */
    public ActivityReminderBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.FrameLayout view1, android.widget.FrameLayout view2, android.widget.HorizontalScrollView view3, androidx.appcompat.widget.AppCompatImageView view4, androidx.appcompat.widget.AppCompatImageView view5, androidx.appcompat.widget.AppCompatImageView view6, androidx.appcompat.widget.AppCompatImageView view7, androidx.appcompat.widget.AppCompatImageView view8, androidx.core.widget.NestedScrollView view9, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view10, androidx.appcompat.widget.SwitchCompat view11, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view12, androidx.appcompat.widget.SwitchCompat view13, android.view.View view14, android.widget.TextView view15, androidx.appcompat.widget.AppCompatTextView view16, androidx.appcompat.widget.AppCompatTextView view17, androidx.appcompat.widget.AppCompatTextView view18, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view19, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view20, androidx.constraintlayout.widget.ConstraintLayout view21, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view22, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout view23) {
        this.root = view0;
        this.permissionBanner = view1;
        this.statusBanner = view2;
        this.tabScrollView = view3;
        this.settingsButton = view4;
        this.tab0Icon = view5;
        this.tab1Icon = view6;
        this.tab2Icon = view7;
        this.permissionButton = view8;
        this.scrollView = view9;
        this.customTimeRow = view10;
        this.switchReminder = view11;
        this.extraSection = view12;
        // customSection and defaultSection reuse view10 and view12 rather than taking arguments of
        // their own. Each final field is set once, so the order of these assignments does not
        // change the result.
        this.customSection = view10;
        this.defaultSection = view12;
        this.weekendSwitch = view13;
        this.disabledOverlay = view14;
        this.titleText = view15;
        this.descriptionText = view16;
        this.permissionWarning = view17;
        this.unlockView = view18;
        this.tab0Container = view19;
        this.tab1Container = view20;
        this.tab2Container = view22;
        this.weekendSection = view23;
    }

    /**
     * Returns the view0 argument, which the ViewBinding contract treats as the layout's top view.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
