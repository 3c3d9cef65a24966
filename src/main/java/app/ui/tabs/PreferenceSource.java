/*
 * Holds a context, a preferences file name and a kind. It opens that private SharedPreferences
 * file on the first getPreferences call and returns the same instance after that.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the named shared preferences on first use. */
public final class PreferenceSource {
    public final Context context;
    public final String name;
    public final int kind;
    private SharedPreferences preferences;

    public PreferenceSource(Context context, String name, int kind) {
        // The application context is used when there is one, and the given context only when it is
        // null.
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.name = name;
        this.kind = kind;
    }

    /**
     * Synchronized so two threads cannot both see null and open the file twice.
     */
    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
