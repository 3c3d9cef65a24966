/*
 * A View.OnClickListener whose behaviour is fixed by an integer at construction. The shared static
 * DialogHolder.activeDialog is the only state it can change.
 */
package app.ui.tasks;

import android.app.Dialog;
import android.view.View;

import app.guide.ActivityLogger;
import app.util2.DialogHolder;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupEdit;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so one class can serve several views with different actions.
     */
    public final int clickAction;

    public GuideClickListener(int i) {
        this.clickAction = i;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0-3 only read a static field; any other action closes the active dialog.
        switch (this.clickAction) {
            case 0:
                ActivityLogger logger = NewUserGuideActivity.logger;
                break;
            case 1:
                // The value read is held in an unused local, so the click has no other visible
                // effect.
                int value = BeginnerMaskWaterSettingCupEdit.defaultValue;
                break;
            case 2:
                int value1 = BeginnerMaskWaterSettingCupView.defaultValue;
                break;
            case 3:
                int value2 = BeginnerMaskWaterSettingDrink.defaultValue;
                break;
            default:
                // Read into a local first, so the null check and dismiss act on the same
                // reference.
                Dialog dialog = DialogHolder.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Cleared even when it was already null, so later default clicks do nothing until
                // another dialog is stored.
                DialogHolder.activeDialog = null;
                break;
        }
    }
}
