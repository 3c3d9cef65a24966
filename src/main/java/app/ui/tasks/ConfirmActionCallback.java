/*
 * Wraps a Kotlin no-argument function as an AdListener, and the int kind decides what the
 * callbacks t, u and x do with it. Kind 0 adds an analytics event in u and, on a positive answer
 * in x, writes a preference and logs instead of running the action. Any other kind only runs or
 * skips the action.
 */
package app.ui.tasks;

import logging.AppLogger;
import app.water.AppPreferences;

public final class ConfirmActionCallback extends app.ads2.AdListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Only a kind of 0 is checked for in u and x, so every other value behaves the same way.
     */
    public ConfirmActionCallback(kotlin.jvm.functions.Function0 action, int kind) {
        super();
        this.kind = kind;
        this.action = action;
    }

    /**
     * Runs the action whatever the kind.
     */
    @Override
    public final void t() {
        switch (kind) {
            case 0: {
                this.action.invoke();
                return;
            }
            default: {
                this.action.invoke();
                return;
            }
        }
    }

    /**
     * Records an event through the app-wide context, and only for kind 0. The decoded event name
     * is picked by whether LaunchState.firstLaunch is set.
     */
    @Override
    public void u() {
        if (this.kind != 0) {
            return;
        }
        String first;
        String second;
        if (app.core.LaunchState.firstLaunch) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, strings.StringDecoder.decodeString(first, second), "");
    }

    /**
     * A false isYes runs the action for every kind. For kind 0 a true isYes instead stores false
     * in the betaFeatures delegate and logs an event, and the action is not run.
     */
    @Override
    public final void x(boolean isYes) {
        switch (kind) {
            case 0: {
                if (!isYes) {
                    this.action.invoke();
                } else {
                    AppPreferences preferences = AppPreferences.instance;
                    preferences.getClass();
                    // The delegate's setValue takes the owning instance plus a property descriptor
                    // from AppPreferences.properties. A different index hands it a different
                    // property.
                    kotlin.reflect.KProperty property = AppPreferences.properties[47];
                    Boolean value = Boolean.FALSE;
                    AppPreferences.betaFeatures.setValue(preferences, property, value);
                    AppLogger.instance.logEvent(strings.StringDecoder.decodeString("", ""));
                }
                return;
            }
            default: {
                if (!isYes) {
                    this.action.invoke();
                }
                return;
            }
        }
    }
}
