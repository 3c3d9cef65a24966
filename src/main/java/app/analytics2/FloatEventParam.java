/*
 * Describes a Float preference entry for KotStorePref: the name serves as the key string and,
 * through StorageUtil.keyFor, as the typed DataStore key; value is the default when nothing is
 * stored; and autoLog is returned as the commit-by-default setting.
 */
package app.analytics2;

import app.handler.StorageUtil;
import androidx.datastore.preferences.core.Preferences;

public final class FloatEventParam extends app.prefs.KotStorePref<Float> {
    public final boolean autoLog;
    public final String name;
    public final float value;

    @Override
    public final Float getDefault() {
        return Float.valueOf(this.value);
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
        return StorageUtil.keyFor(this.name);
    }

    public FloatEventParam(String str, float value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
