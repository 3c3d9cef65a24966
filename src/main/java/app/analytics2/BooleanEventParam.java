package app.analytics2;

import app.handler.StorageUtil;
import prefs.EventKey;

public final class BooleanEventParam extends com.facebook.appevents.k_2 {
    public final boolean autoLog;
    public final String name;
    public final boolean value;

    @Override
    public final Object g() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final boolean m() {
        return this.autoLog;
    }

    @Override
    public final String i() {
        return this.name;
    }

    @Override
    public final EventKey l() {
        return StorageUtil.toNameKey(this.name);
    }

    public BooleanEventParam(String str, boolean value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
