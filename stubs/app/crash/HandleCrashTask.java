// Stand-in for an internal class of Firebase Crashlytics (not served), under the name the app uses; only what the app calls. Crash reports are not recorded or sent.
package app.crash;

import android.util.Log;

import app.crashsettings.SettingsProvider;

import java.util.concurrent.Callable;

/** Records one fatal crash; without the reporter it is written to the log only. */
public final class HandleCrashTask implements Callable<Void> {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public HandleCrashTask(CrashController controller, long timestamp, Throwable throwable, Thread thread,
                           SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Void call() {
        Log.e("FirebaseCrashlytics", "Crash reporting is not available; crash at " + timestamp
                + " on thread " + thread.getName() + " not recorded", throwable);
        return null;
    }
}
