// Stand-in for an internal class of Firebase Crashlytics (not served), under the name the app uses; only what the app calls. Crash reports are not recorded or sent.
package app.crashlistener;

import app.crashsettings.SettingsProvider;

/** Told an uncaught exception, with the settings to report it by. */
public interface CrashListener {
    void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable);
}
