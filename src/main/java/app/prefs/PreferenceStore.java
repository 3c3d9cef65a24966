/*
 * Base for named preference stores. It offers a lazily built PreferencesWrapper over the
 * SharedPreferences file named by getStoreName, plus static helpers that build boolean and string
 * preference objects.
 */
package app.prefs;

import app.ui.DispatchLambda;
import app.preferences.BooleanPreference;
import app.preferences.StringPreference;

public abstract class PreferenceStore {
    /**
     * Built on the first getValue call. AppContextHolder.appContext must be set by then, or this
     * throws NullPointerException. Mode 0 is Context.MODE_PRIVATE.
     */
    public final kotlin.Lazy<PreferencesWrapper> lazyValue = kotlin.LazyKt.lazy(() -> new PreferencesWrapper(AppContextHolder.appContext.getSharedPreferences(getStoreName(), 0)));

    public abstract String getStoreName();

    public static BooleanPreference booleanPreference(PreferenceStore preferenceStore, String str, int i) {
        // The 4 bit of i clears the flag: i = 0 or 1 gives true, and i = 4 or 6 gives false.
        boolean z = (i & 4) == 0;
        return new BooleanPreference(str, z);
    }

    public static StringPreference stringPreference(PreferenceStore preferenceStore, String str, String str2, int i) {
        // Same rule as booleanPreference: i = 5 has the 4 bit set, so the flag is false.
        boolean z = (i & 4) == 0;
        return new StringPreference(str, str2, z);
    }
}
