/*
 * Describes a Boolean preference entry for KotStorePref: the name is both the key string and,
 * through StorageUtil.toNameKey, the typed DataStore key; value is the default returned when
 * nothing is stored; and autoLog is reported as the commit-by-default setting.
 */
package app.analytics2;

import app.handler.StorageUtil;
import androidx.datastore.preferences.core.Preferences;

public final class BooleanEventParam extends app.prefs.KotStorePref<Boolean> {
    public final boolean autoLog;
    public final String name;
    public final boolean value;

    @Override
    public final Boolean getDefault() {
        return Boolean.valueOf(this.value);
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
     * Builds a new key object on each call from the same name.
     */
    public final Preferences.Key l() {
        return StorageUtil.toNameKey(this.name);
    }

    public BooleanEventParam(String str, boolean value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
