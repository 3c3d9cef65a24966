/*
 * Describes a Long preference entry for KotStorePref: the name serves as the key string and,
 * through StorageUtil.nameOf, as the typed DataStore key; value is the default when nothing is
 * stored; and autoLog is returned as the commit-by-default setting.
 */
package app.analytics2;

import app.handler.StorageUtil;
import androidx.datastore.preferences.core.Preferences;

public final class LongEventParam extends app.prefs.KotStorePref<Long> {
    public final boolean autoLog;
    public final String name;
    public final long value;

    @Override
    public final Long getDefault() {
        return Long.valueOf(this.value);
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
     * nameOf is also the helper the writers use for their Long timestamp keys.
     */
    public final Preferences.Key l() {
        return StorageUtil.nameOf(this.name);
    }

    public LongEventParam(String str, long value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
