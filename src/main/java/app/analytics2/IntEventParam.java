/*
 * Describes an Integer preference entry for KotStorePref: the name serves as the key string and,
 * through StorageUtil.asName, as the typed DataStore key; value is the default when nothing is
 * stored; and autoLog is returned as the commit-by-default setting.
 */
package app.analytics2;

import app.handler.StorageUtil;
import androidx.datastore.preferences.core.Preferences;

public final class IntEventParam extends app.prefs.KotStorePref<Integer> {
    public final boolean autoLog;
    public final String name;
    public final int value;

    @Override
    public final Integer getDefault() {
        return Integer.valueOf(this.value);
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
        return StorageUtil.asName(this.name);
    }

    public IntEventParam(String str, int value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
