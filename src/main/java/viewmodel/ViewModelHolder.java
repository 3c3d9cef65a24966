package viewmodel;

import androidx.lifecycle.e0;

import app.util.AppUtils;

public final class ViewModelHolder {

    public static final String KEY = AppUtils.decodeString("", "");

    public final e0 store;

    public ViewModelHolder(e0 store) {
        AppUtils.decodeString("", "");
        this.store = store;
    }
}
