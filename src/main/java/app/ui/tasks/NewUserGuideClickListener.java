/*
 * Click handler for the new user guide: kind 0 moves to the next page when the current page allows
 * it, and any other kind acts as a back press.
 */
package app.ui.tasks;

import android.view.View;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity;

import app.guide.ActivityLogger;
import app.reminder.BasePickerFragment;

public final class NewUserGuideClickListener implements View.OnClickListener {

    public final int kind;
    public final NewUserGuideActivity activity;

    public NewUserGuideClickListener(NewUserGuideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityLogger logger = NewUserGuideActivity.helper;

                try {
                    int step = activity.currentStep;
                    // The size check comes first, so a step past the last page does nothing; with
                    // 3 pages, step 3 skips handleNextClick. Other failures, such as a negative
                    // step or a page that is not a BasePickerFragment, are printed and ignored.
                    if (step < activity.getPages().size()
                            && ((BasePickerFragment) activity.getPages().get(activity.currentStep)).isAnimationEnabled()) {
                        activity.handleNextClick();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                ActivityLogger logger = NewUserGuideActivity.helper;
                activity.onBackPressed();
                return;
            }
        }
    }
}
