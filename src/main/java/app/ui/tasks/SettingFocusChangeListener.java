/*
 * One View.OnFocusChangeListener serves three targets, chosen by kind: the
 * FullNotificationActivity amount input (0), the WaterSettingActivity amount input (1), or a
 * ReminderSettingsDialog (any other kind). For the two activities, gaining focus selects all the
 * text. Losing focus parses the text, passes it through WaterUtils.convertToMl, clamps it to
 * 10..3000, and then updates the cup view, the displayed amount and the activity's stored amount
 * in turn. Empty or unparsable text makes the activity call resetDuration instead. For the dialog,
 * only gaining focus matters: it reapplies ThemeMode.DEFAULT.
 */
package app.ui.tasks;

import android.view.View;

import app.core.EventTracker;
import app.core.ThemeMode;
import app.core.WaterUtils;
import app.dialog.ReminderSettingsDialog;
import app.water.AppPreferences;
import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

// Focus handlers for the amount inputs and the reminder dialog, chosen by kind
public final class SettingFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 and 1 cast target to an activity, and all other values cast it to ReminderSettingsDialog.
     * target must therefore match kind, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;  // FullNotificationActivity, WaterSettingActivity or ReminderSettingsDialog, by kind


    public SettingFocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                FullNotificationActivity activity = (FullNotificationActivity)target;
                // The activity is told about every focus change, gained or lost, before anything
                // else runs.
                activity.setAlarmEnabled(hasFocus);
                if (hasFocus) {
                    activity.getBinding().amountInput.setSelectAllOnFocus(true);
                    activity.getBinding().amountInput.selectAll();
                } else {
                    CharSequence text = activity.getBinding().amountInput.getText();
                    // A null text leaves everything unchanged; only an empty text triggers the
                    // reset.
                    if (text != null) {
                        if (text.length() > 0) {
                            try {
                                double value = Double.parseDouble(text.toString());
                                // A negative value is skipped without any reset, so the input
                                // keeps its text and waterAmount keeps its old value.
                                if (!(value < (double)0)) {
                                    double amount = WaterUtils.convertToMl(value);
                                    // Any zoom level of 0 or more is reset once a non-negative
                                    // amount is entered; negative levels are left as they are.
                                    if (AppPreferences.instance.getZoomLevel() >= (float)0) {
                                        AppPreferences.instance.resetZoomLevel();
                                    }

                                    // Clamp the amount to 10..3000
                                    if (amount > (double)3000) {
                                        activity.textEdited = true;
                                        // Example: an entry that converts to 3500 is rewritten as
                                        // the formatted 3000. The cursor is moved to the end of
                                        // that text, and 3000 is used from here on. textEdited is
                                        // set first to mark the rewrite.
                                        activity.getBinding().amountInput.setText(WaterUtils.formatVolume(Math.round(3000.0)));
                                        activity.getBinding().amountInput.setSelection(WaterUtils.formatVolume(Math.round(3000.0)).length());
                                        amount = (double) 3000;
                                    } else if (amount < (double)10) {
                                        activity.textEdited = true;
                                        // Example: a converted value of 4 becomes 10 in the same
                                        // way. Exactly 10 and exactly 3000 pass through unchanged.
                                        activity.getBinding().amountInput.setText(WaterUtils.formatVolume(Math.round(10.0)));
                                        activity.getBinding().amountInput.setSelection(WaterUtils.formatVolume(Math.round(10.0)).length());
                                        amount = (double) 10;
                                    }

                                    // The cup view is themed with the amount stored before this
                                    // edit, and only then is its progress set to the new clamped
                                    // amount.
                                    activity.getBinding().waterCupView.applyTheme(activity.waterAmount, false);
                                    activity.getBinding().waterCupView.setProgress((float)amount);
                                    // Math.round rounds half up, so a clamped 250.5 is shown and
                                    // later stored as 251.
                                    activity.showAmount(Math.round(amount));
                                    if (activity.dailyGoal != 0) {
                                        // Any nonzero dailyGoal is cleared to 0 once a new amount
                                        // is accepted.
                                        activity.dailyGoal = 0;
                                    }

                                    // Stored last, from the same rounded value already shown, so
                                    // the display and the field agree.
                                    activity.waterAmount = Math.round(amount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception in the block, such as a NumberFormatException from
                                // letters in the input, prints the stack trace and falls back to
                                // resetDuration, the same as empty text.
                                activity.resetDuration();
                            }
                        } else {
                            activity.resetDuration();
                        }
                    }
                }

                return;
            }
            case 1: {
                WaterSettingActivity activity = (WaterSettingActivity)target;
                // focused records the latest focus state on every change.
                activity.focused = hasFocus;
                if (hasFocus) {
                    activity.getBinding().amountInput.setSelectAllOnFocus(true);
                    activity.getBinding().amountInput.selectAll();
                    // Each time the field gains focus, an event is tracked through EventTracker
                    // for this activity.
                    EventTracker.trackAndLog(activity, AppUtils.decodeString("", ""));
                } else {
                    CharSequence text = activity.getBinding().amountInput.getText();
                    if (text != null) {
                        if (text.length() > 0) {
                            try {
                                double value = Double.parseDouble(text.toString());
                                if (!(value < (double)0)) {
                                    double amount = WaterUtils.convertToMl(value);
                                    if (AppPreferences.instance.getZoomLevel() >= (float)0) {
                                        AppPreferences.instance.resetZoomLevel();
                                    }

                                    // Clamp the amount to 10..3000
                                    if (amount > (double)3000) {
                                        activity.textEdited = true;
                                        activity.getBinding().amountInput.setText(WaterUtils.formatVolume(Math.round(3000.0)));
                                        activity.getBinding().amountInput.setSelection(WaterUtils.formatVolume(Math.round(3000.0)).length());
                                        amount = (double) 3000;
                                    } else if (amount < (double)10) {
                                        activity.textEdited = true;
                                        activity.getBinding().amountInput.setText(WaterUtils.formatVolume(Math.round(10.0)));
                                        activity.getBinding().amountInput.setSelection(WaterUtils.formatVolume(Math.round(10.0)).length());
                                        amount = (double) 10;
                                    }

                                    // As in kind 0, the theme uses the old amount and the progress
                                    // uses the new one. Here the displayed value goes through
                                    // setNickname.
                                    activity.getBinding().waterCupView.applyTheme(activity.amount, false);
                                    activity.getBinding().waterCupView.setProgress((float)amount);
                                    activity.setNickname(Math.round(amount));
                                    if (activity.dailyGoal != 0) {
                                        activity.dailyGoal = 0;
                                    }

                                    activity.amount = Math.round(amount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.resetDuration();
                            }
                        } else {
                            activity.resetDuration();
                        }
                    }
                }

                return;
            }
            default: {
                // The target is cast only inside this branch, so a mismatched target fails only
                // when focus is gained; losing focus does nothing.
                if (hasFocus) {
                    ReminderSettingsDialog dialog = (ReminderSettingsDialog)target;
                    dialog.applyTheme(ThemeMode.DEFAULT);
                }

            }
        }
    }
}
