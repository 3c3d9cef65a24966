/*
 * Resizes an activity's content panel when the soft keyboard opens or closes, and hides system
 * bars again afterwards. onGlobalLayout measures the keyboard height through SoftKeyboard and acts
 * only when it differs from the static SoftKeyboard.lastHeight, which every instance shares and
 * which is updated after each handled change. The holder's kind picks the screen: 5 means a
 * FullNotificationActivity, and any other value means a WaterSettingActivity. holder.target must
 * be of the matching type or the cast fails. Both branches size the panel from the keyboard
 * height, refresh the wave progress, and build an insets controller chosen by the running SDK
 * level.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import com.android.waterplan.utils.RomInfoUtils;

import app.binding2.ActivityBinding;
import app.binding2.ActivityWaterSettingBinding;
import app.callback.ActivityCompanion;
import app.callbacks.DialogConfirmListener;
import logging.AppLogger;
import app.util.AppUtils;
import base.BaseActivity;
import app.insets.LegacyWindowInsets;
import app.insets.WindowInsetsControllerApi30;
import app.insets.WindowInsetsControllerApi35;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

/**
 * Registered as a global layout listener. target is used only to measure the keyboard; holder
 * supplies both the branch kind and the activity whose views are changed.
 */
public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogConfirmListener holder;
    public final BaseActivity target;

    public ActivityLayoutListener(BaseActivity target, DialogConfirmListener holder) {
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        int keyboardHeight = app.core.SoftKeyboard.heightOf(target);
        // Layout passes fire often. Comparing with the last handled height means the panel is
        // resized once per keyboard change, not on every pass. A height of 0 is treated as
        // keyboard closed.
        if (app.core.SoftKeyboard.lastHeight != keyboardHeight) {
            DialogConfirmListener holder = this.holder;
            switch (holder.kind) {
                case 5:
                    ActivityCompanion companion = FullNotificationActivity.Companion;
                    AppLogger.instance.logDebug(AppUtils.decodeString("", "") + keyboardHeight);
                    // The cast throws ClassCastException if a kind-5 holder wraps any other
                    // activity.
                    FullNotificationActivity activity = (FullNotificationActivity) holder.target;
                    // Non-zero height means the keyboard is open, so the panel height is made to
                    // follow the keyboard height.
                    if (keyboardHeight != 0) {
                        ActivityBinding binding = activity.getBinding();
                        AppUtils.decodeString("","");
                        View view = binding.contentPanel;
                        ViewGroup.LayoutParams layoutParameter = view.getLayoutParams();
                        if (layoutParameter != null) {
                            // The cast assumes contentPanel sits in a FrameLayout. Params from any
                            // other parent throw ClassCastException here.
                            FrameLayout.LayoutParams flp3 = (FrameLayout.LayoutParams) layoutParameter;
                            // Panel height is the keyboard height minus a fixed dimension
                            // resource. For example, a 900 px keyboard and a 120 px dimension give
                            // 780 px.
                            flp3.height = keyboardHeight - activity.getResources().getDimensionPixelSize(2131165715);
                            // setLayoutParams must be called again so the view requests a new
                            // layout with the changed height.
                            view.setLayoutParams(flp3);
                            ActivityBinding progressBinding = activity.getBinding();
                            float waterAmount = activity.waterAmount;
                            // The wave progress is set again from the activity's current water
                            // amount once the panel has been resized.
                            progressBinding.waveProgress.setProgress(waterAmount);
                            // Bars are hidden while the keyboard is open only on Huawei ROMs; on
                            // other devices the bars are left as they are.
                            if (RomInfoUtils.isHuawei()) {
                                Window window = activity.getWindow();
                                View decorView = window.getDecorView();
                                core.ViewWrapper keyboardController = new core.ViewWrapper(decorView);
                                int sdk = Build.VERSION.SDK_INT;
                                app.compat.InsetsController controller;
                                // The controller implementation is chosen by SDK level: 35 and up,
                                // 30 to 34, and anything older.
                                if (sdk >= 35) {
                                    controller = new WindowInsetsControllerApi35(window, keyboardController);
                                } else if (sdk >= 30) {
                                    controller = new WindowInsetsControllerApi30(window, keyboardController);
                                } else {
                                    controller = new LegacyWindowInsets(window, keyboardController);
                                }
                                controller.hide(2);
                                controller.applyBarsBehavior();
                            }
                        } else  {
                            // Missing layout params abort the callback with a
                            // NullPointerException, and SoftKeyboard.lastHeight is left unchanged.
                            final NullPointerException nullPointerException = new NullPointerException(AppUtils.decodeString("",""));
                            throw nullPointerException;
                        }
                    } else {
                        // Zero height means the keyboard is closed. Focus is reset, and the panel
                        // returns to wrap-content height (-2).
                        activity.resetFocus();
                        ActivityBinding binding = activity.getBinding();
                        AppUtils.decodeString("","");
                        View view = binding.contentPanel;
                        ViewGroup.LayoutParams layoutParameter = view.getLayoutParams();
                        if (layoutParameter != null) {
                            FrameLayout.LayoutParams flp2 = (FrameLayout.LayoutParams) layoutParameter;
                            flp2.height = -2;
                            view.setLayoutParams(flp2);
                            // Bars are hidden again only while the activity has window focus.
                            if (activity.hasWindowFocus()) {
                                Window window = activity.getWindow();
                                View decorView = window.getDecorView();
                                core.ViewWrapper keyboardController = new core.ViewWrapper(decorView);
                                int sdk = Build.VERSION.SDK_INT;
                                app.compat.InsetsController controller;
                                if (sdk >= 35) {
                                    controller = new WindowInsetsControllerApi35(window, keyboardController);
                                } else if (sdk >= 30) {
                                    controller = new WindowInsetsControllerApi30(window, keyboardController);
                                } else {
                                    controller = new LegacyWindowInsets(window, keyboardController);
                                }
                                controller.hide(2);
                                controller.applyBarsBehavior();
                            }
                        } else {
                            final NullPointerException nullPointerException = new NullPointerException(AppUtils.decodeString("",""));
                            throw nullPointerException;
                        }
                    }
                    break;
                default:
                    // Any kind other than 5 lands here, so holder.target must be a
                    // WaterSettingActivity.
                    WaterSettingActivity.Companion settingCompanion = WaterSettingActivity.Companion;
                    AppLogger.instance.logDebug(AppUtils.decodeString("", "") + keyboardHeight);
                    WaterSettingActivity activity2 = (WaterSettingActivity) holder.target;
                    if (keyboardHeight != 0) {
                        ActivityWaterSettingBinding binding = activity2.getBinding();
                        AppUtils.decodeString("","");
                        View view = binding.contentPanel;
                        ViewGroup.LayoutParams layoutParameter = view.getLayoutParams();
                        if (layoutParameter != null) {
                            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutParameter;
                            flp.height = keyboardHeight - activity2.getResources().getDimensionPixelSize(2131165715);
                            view.setLayoutParams(flp);
                            ActivityWaterSettingBinding progressBinding = activity2.getBinding();
                            // The settings screen refreshes progress from getCupSize rather than
                            // from a water amount.
                            float percent = activity2.getCupSize();
                            progressBinding.waveProgress.setProgress(percent);
                            // Besides the Huawei check, this screen also requires a navigation bar
                            // before touching the bars. It calls hideSystemBars instead of the
                            // hide-then-applyBarsBehavior pair.
                            if (RomInfoUtils.isHuawei() && app.core.SystemBars.hasNavigationBar(activity2)) {
                                Window window = activity2.getWindow();
                                View decorView = activity2.getWindow().getDecorView();
                                core.ViewWrapper keyboardController = new core.ViewWrapper(decorView);
                                int sdk = Build.VERSION.SDK_INT;
                                app.compat.InsetsController conrtoller;
                                if (sdk >= 35) {
                                    conrtoller = new WindowInsetsControllerApi35(window, keyboardController);
                                } else if (sdk >= 30) {
                                    conrtoller = new WindowInsetsControllerApi30(window, keyboardController);
                                } else {
                                    conrtoller = new LegacyWindowInsets(window, keyboardController);
                                }
                                conrtoller.hideSystemBars();
                            }
                        } else {
                            final NullPointerException nullPointerException = new NullPointerException(AppUtils.decodeString("",""));
                            throw nullPointerException;
                        }
                    } else {
                        // Keyboard closed: input focus is cleared and the panel goes back to
                        // wrap-content. Bars are hidden only if the window is focused and a
                        // navigation bar exists.
                        activity2.clearInputFocus();
                        ActivityWaterSettingBinding binding = activity2.getBinding();
                        AppUtils.decodeString("", "");
                        View view = binding.contentPanel;
                        ViewGroup.LayoutParams layoutParameter = view.getLayoutParams();
                        if (layoutParameter != null) {
                            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutParameter;
                            flp.height = -2;
                            view.setLayoutParams(flp);
                            if (activity2.hasWindowFocus() && app.core.SystemBars.hasNavigationBar(activity2)) {
                                Window window = activity2.getWindow();
                                View decorView = window.getDecorView();
                                core.ViewWrapper keyboardController = new core.ViewWrapper(decorView);
                                int sdk = Build.VERSION.SDK_INT;
                                app.compat.InsetsController controller;
                                if (sdk >= 35) {
                                    controller = new WindowInsetsControllerApi35(window, keyboardController);
                                } else if (sdk >= 30) {
                                    controller = new WindowInsetsControllerApi30(window, keyboardController);
                                } else {
                                    controller = new LegacyWindowInsets(window, keyboardController);
                                }
                                controller.hide(2);
                                controller.applyBarsBehavior();
                            }
                        } else  {
                            final NullPointerException nullPointerException = new NullPointerException(AppUtils.decodeString("",""));
                            throw nullPointerException;
                        }
                    }
                    break;
            }
            // This is recorded only after a branch finishes. If anything above throws, the old
            // value stays, and a later pass with the same height is handled again.
            app.core.SoftKeyboard.lastHeight = keyboardHeight;
        }
    }
}
