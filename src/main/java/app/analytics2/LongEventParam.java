package app.analytics2;

import app.handler.StorageUtil;
import prefs.EventKey;

public final class LongEventParam extends com.facebook.appevents.k_2 {
    public final boolean autoLog;
    public final String name;
    public final long value;

    @Override
    public final Object g() {
        return Long.valueOf(this.value);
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
        return StorageUtil.nameOf(this.name);
    }

    public LongEventParam(String str, long value, boolean autoLog) {
        this.name = str;
        this.value = value;
        this.autoLog = autoLog;
    }
}
