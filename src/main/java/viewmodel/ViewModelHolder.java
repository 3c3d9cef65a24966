package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.util.AppUtils;

/**
 * Holds a `SavedStateHandle`, and `ProfileSuspendLambda` stores load results in it under `KEY`.
 */
public final class ViewModelHolder {

    public static final String KEY = AppUtils.decodeString("", "");

    public final SavedStateHandle store;

    public ViewModelHolder(SavedStateHandle store) {
        AppUtils.decodeString("", "");
        this.store = store;
    }
}
