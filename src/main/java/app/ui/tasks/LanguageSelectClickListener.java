/*
 * Handles clicks on the language screen. Both branches of the switch run the same sequence: track
 * an event, run a background task, log an event if the ad layout is visible, refresh permission
 * info with the stored language, then open NewUserGuideActivity and finish the current activity.
 * The action field picks the branch but does not change the outcome.
 */
package app.ui.tasks;

import android.content.Intent;
import android.view.View;

import app.prefs.AppContextHolder;

import app.binding2.GuideLanguageBinding;
import app.callback.PermissionManager;
import app.core.EventTracker;
import app.core.WaterUtils;
import app.language.LanguageCompanion;
import app.data.PrefsAccess;
import app.util.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity;

public final class LanguageSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the first branch and any other value the default branch.
     */
    public final int action;
    public final GuideLanguageActivity activity;

    public LanguageSelectClickListener(GuideLanguageActivity guideLanguageActivity, int i) {
        this.action = i;
        this.activity = guideLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GuideLanguageActivity guideLanguageActivity = this.activity;
                LanguageCompanion companion = GuideLanguageActivity.companion;
                boolean trackingEnabled = EventTracker.enabled;
                // EventTracker.enabled is read into a local, but the call is made either way.
                // Whether tracking happens is left to trackIfEnabled.
                EventTracker.trackIfEnabled(guideLanguageActivity, AppUtils.decodeString("", ""));
                WaterUtils.runInBackground(AppUtils.decodeString("", ""));
                GuideLanguageBinding binding = guideLanguageActivity.getBinding();
                AppUtils.decodeString("", "");
                // 0 is View.VISIBLE, so the event is logged only when the ad layout is on screen
                // at the moment of the click.
                if (binding.adLayout.getVisibility() == 0) {
                    String event = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event, "");
                }
                // Receives the language currently stored in PrefsAccess, with the flag set to
                // true.
                PermissionManager.getInstance().refreshPermissionInfo(guideLanguageActivity, PrefsAccess.getLanguage(), true);
                NewUserGuideActivity.logger.getClass();
                // The next screen is started before finish removes this one, so Back from the
                // guide does not return to the language picker.
                guideLanguageActivity.startActivity(new Intent(guideLanguageActivity, NewUserGuideActivity.class));
                guideLanguageActivity.finish();
                // return ends onClick at once, so nothing after the switch can run.
                return;
            default:
                GuideLanguageActivity guideLanguageActivity2 = this.activity;
                LanguageCompanion companion2 = GuideLanguageActivity.companion;
                boolean trackingEnabled2 = EventTracker.enabled;
                EventTracker.trackIfEnabled(guideLanguageActivity2, AppUtils.decodeString("", ""));
                WaterUtils.runInBackground(AppUtils.decodeString("", ""));
                GuideLanguageBinding binding2 = guideLanguageActivity2.getBinding();
                AppUtils.decodeString("", "");
                if (binding2.adLayout.getVisibility() == 0) {
                    String event2 = AppUtils.decodeString("", "");
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, event2, "");
                }
                PermissionManager.getInstance().refreshPermissionInfo(guideLanguageActivity2, PrefsAccess.getLanguage(), true);
                NewUserGuideActivity.logger.getClass();
                guideLanguageActivity2.startActivity(new Intent(guideLanguageActivity2, NewUserGuideActivity.class));
                guideLanguageActivity2.finish();
                return;
        }
    }
}
