// Stand-in for an internal class of Firebase Crashlytics (not served), under the name the app uses; only what the app calls. Crash reports are not recorded or sent.
package app.crashsettings;

/** Gives the crash reporter its settings; without the reporter there are none to fetch. */
public interface SettingsProvider {
}
