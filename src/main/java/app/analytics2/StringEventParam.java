package app.analytics2;

import app.handler.StorageUtil;
import prefs.EventKey;

public final class StringEventParam extends com.facebook.appevents.k_2 {
    public final boolean autoLog;
    public final String name;
    public final String value;

    @Override
    public final Object g() {
        return this.value;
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
        return StorageUtil.nameFor(this.name);
    }

    public StringEventParam(String str, String str2, boolean autoLog) {
        this.name = str;
        this.value = str2;
        this.autoLog = autoLog;
    }
}
