/*
 * Holds one process-wide Android Context in a static field and hands it out through
 * ContextProvider.
 */
package app.prefs;

import android.content.Context;

public final class AppContextHolder implements ContextProvider {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    /**
     * Null until some other code assigns it. PreferenceStore reads this field directly when its
     * lazy wrapper is first built.
     */
    public static Context appContext;

    @Override
    public Context getContext() {
        return appContext;
    }
}
