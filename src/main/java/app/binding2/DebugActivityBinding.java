/*
 * Holds the views of a debug screen: thirty LinearLayout rows and ten SwitchCompat toggles under a
 * LinearLayout root, all passed ready-made to the constructor because no bind or inflate method
 * exists here. The constructor stores each argument in exactly one field, strictly by position,
 * and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class DebugActivityBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    /**
     * Field names and constructor parameter names do not match, so the view a field holds is fixed
     * only by its argument position in the constructor.
     */
    public final LinearLayout bottomNavHideAfterClick;
    public final LinearLayout waterBtnBubbleChocolate;
    public final LinearLayout waterBtnQoute;
    public final LinearLayout bottomNavShowCandyAfterClick;
    public final LinearLayout directHomeShowYum;
    public final LinearLayout directHomeShowCandy;
    public final LinearLayout directStatusHidden;
    public final LinearLayout directStatusShown;
    public final LinearLayout homeShowCandy;
    public final LinearLayout btnCycleState;
    public final LinearLayout btnSimpleAction;
    public final LinearLayout btnStatusBar;
    public final LinearLayout btnStatusBarFull;
    public final LinearLayout applyToLargeBottomNav;
    public final LinearLayout applyToLargeBottomNav0;
    public final LinearLayout applyToSmallBottomNav;
    public final LinearLayout applyToSmall1BottomNav;
    public final LinearLayout applyToSmallBottomNav2;
    public final LinearLayout applyToSmall1BottomNav2;
    public final LinearLayout applyToSmallBottomNav4;
    public final LinearLayout applyToSmall1BottomNav4;
    public final LinearLayout extractNativeAdCommon;
    public final LinearLayout extractNativeAdSmall;
    public final LinearLayout extractNativeAdMedium;
    public final LinearLayout extractNativeAdBuoyancy;
    public final LinearLayout fullNotificationPermission;
    public final LinearLayout btnShowInter1;
    public final LinearLayout btnShowInter2;
    public final LinearLayout btnShowInter3;
    public final LinearLayout btnShowInter4;
    /**
     * The ten switch fields are filled from the ten switch arguments, which come after the thirty
     * row arguments.
     */
    public final SwitchCompat offSwitch;
    public final SwitchCompat secondSwitchOffSwitch;
    public final SwitchCompat thirdOffSwitch;
    public final SwitchCompat fourthOffSwitch;
    public final SwitchCompat sixthSwitchOffSwitch;
    public final SwitchCompat secondSwitchOnSwitch;
    public final SwitchCompat thirdOnSwitch;
    public final SwitchCompat statusBarToggle;
    public final SwitchCompat bottomNavOffSwitch;
    public final SwitchCompat bottomNavOffSwitch2;

    /**
     * Every row has the type LinearLayout and every switch the type SwitchCompat, so swapping two
     * arguments at a call site still compiles and silently puts views under the wrong fields; keep
     * calls in the exact declared order. No argument is checked for null, so a null is stored as
     * it is.
     */
    public DebugActivityBinding(LinearLayout root, LinearLayout rowCalorie, LinearLayout row0200, LinearLayout row0230, LinearLayout row0300, LinearLayout row0301, LinearLayout row0302, LinearLayout row0400, LinearLayout row0401, LinearLayout row0402, LinearLayout row0500, LinearLayout row0501, LinearLayout row0502, LinearLayout row0505, LinearLayout row0506, LinearLayout row0600, LinearLayout row0601, LinearLayout row0602, LinearLayout row1, LinearLayout row1s, LinearLayout row2, LinearLayout row3, LinearLayout row3s, LinearLayout row4, LinearLayout row5s, LinearLayout rowFcm, LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row9, LinearLayout row10, SwitchCompat switch0200, SwitchCompat switch0230, SwitchCompat switch0300, SwitchCompat switch0301, SwitchCompat switch0302, SwitchCompat switch0400, SwitchCompat switch0401, SwitchCompat switch0402, SwitchCompat switch0500, SwitchCompat switch0501) {
        this.root = root;
        // rowCalorie, the first row argument, goes to bottomNavHideAfterClick, and each following
        // row argument fills the next declared row field.
        this.bottomNavHideAfterClick = rowCalorie;
        this.waterBtnBubbleChocolate = row0200;
        this.waterBtnQoute = row0230;
        this.bottomNavShowCandyAfterClick = row0300;
        this.directHomeShowYum = row0301;
        this.directHomeShowCandy = row0302;
        this.directStatusHidden = row0400;
        this.directStatusShown = row0401;
        this.homeShowCandy = row0402;
        this.btnCycleState = row0500;
        this.btnSimpleAction = row0501;
        this.btnStatusBar = row0502;
        this.btnStatusBarFull = row0505;
        this.applyToLargeBottomNav = row0506;
        this.applyToLargeBottomNav0 = row0600;
        this.applyToSmallBottomNav = row0601;
        this.applyToSmall1BottomNav = row0602;
        this.applyToSmallBottomNav2 = row1;
        this.applyToSmall1BottomNav2 = row1s;
        this.applyToSmallBottomNav4 = row2;
        this.applyToSmall1BottomNav4 = row3;
        this.extractNativeAdCommon = row3s;
        this.extractNativeAdSmall = row4;
        this.extractNativeAdMedium = row5s;
        this.extractNativeAdBuoyancy = rowFcm;
        this.fullNotificationPermission = row6;
        this.btnShowInter1 = row7;
        this.btnShowInter2 = row8;
        this.btnShowInter3 = row9;
        this.btnShowInter4 = row10;
        // Switch and row parameters share suffixes, but their fields do not line up by name:
        // switch0200 goes to offSwitch while row0200 went to waterBtnBubbleChocolate. Trace both
        // assignments before pairing a toggle with its row.
        this.offSwitch = switch0200;
        this.secondSwitchOffSwitch = switch0230;
        this.thirdOffSwitch = switch0300;
        this.fourthOffSwitch = switch0301;
        this.sixthSwitchOffSwitch = switch0302;
        this.secondSwitchOnSwitch = switch0400;
        this.thirdOnSwitch = switch0401;
        this.statusBarToggle = switch0402;
        this.bottomNavOffSwitch = switch0500;
        this.bottomNavOffSwitch2 = switch0501;
    }

    @Override
    public final View getRoot() {
        // The root is the LinearLayout given as the first constructor argument.
        return this.root;
    }
}
