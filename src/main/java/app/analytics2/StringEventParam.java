/*
 * Describes a String preference entry for KotStorePref: the name serves as the key string and,
 * through StorageUtil.nameFor, as the typed DataStore key; value, possibly null, is the default
 * when nothing is stored; and autoLog is returned as the commit-by-default setting.
 */
package app.analytics2;

import app.handler.StorageUtil;
import androidx.datastore.preferences.core.Preferences;

public final class StringEventParam extends app.prefs.KotStorePref<String> {
    public final boolean autoLog;
    public final String name;
    public final String value;

    @Override
    public final String getDefault() {
        return this.value;
    }

    @Override
    public final boolean getCommitByDefault() {
        return this.autoLog;
    }

    @Override
    public final String getKey() {
        return this.name;
    }

    /**
     * Each call builds the key from the same name.
     */
    public final Preferences.Key l() {
        return StorageUtil.nameFor(this.name);
    }

    public StringEventParam(String str, String str2, boolean autoLog) {
        this.name = str;
        this.value = str2;
        this.autoLog = autoLog;
    }
}
