/*
 * A click handler shared by LanguageSetActivity, with kind choosing what happens. For kind 0, when
 * the adapter's selected language differs from the current one, it applies that language,
 * schedules a ShowGuideRunnable on the main looper after 500 ms, and tracks an event. Any other
 * kind closes the activity.
 */
package app.ui.tasks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import app.core.EventTracker;
import app.helpers.AppHelpers;
import app.language.EventLogger;
import app.startup.ShowGuideRunnable;
import strings.StringDecoder;
import kotlin.reflect.KProperty;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity;

public final class LanguageSetClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageSetActivity activity;

    public LanguageSetClickListener(LanguageSetActivity languageSetActivity, int kind) {
        this.kind = kind;
        this.activity = languageSetActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageSetActivity languageSetActivity = this.activity;
        switch (this.kind) {
            case 0:
                KProperty[] properties = LanguageSetActivity.delegatedProperties;
                // Only applies the language when the selection differs from the current one.
                if (languageSetActivity.getAdapter().selectedPosition != EventLogger.getCurrentLanguageIndex(languageSetActivity)) {
                    // The adapter's selectedPosition is the language index handed to
                    // applyLanguage.
                    AppHelpers.applyLanguage(languageSetActivity, languageSetActivity.getAdapter().selectedPosition);
                    // The guide step runs on the main thread 500 ms after the language is applied,
                    // not inside this click.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowGuideRunnable(languageSetActivity, 1), 500L);
                    boolean enabled = EventTracker.enabled;
                    // Tracked only when the language actually changed; clicking with the current
                    // language selected sends nothing.
                    EventTracker.trackEvent(languageSetActivity, StringDecoder.decodeString("", ""));
                }
                return;
            default:
                KProperty[] properties2 = LanguageSetActivity.delegatedProperties;
                // Every kind other than 0 just finishes the activity.
                languageSetActivity.finish();
                return;
        }
    }
}
