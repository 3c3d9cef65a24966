package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.AppUtils;

public final class InputLengthWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String obj;
        if (charSequence == null || (obj = charSequence.toString()) == null) return;
        String prefix = AppUtils.decodeString("", "");
        if (!m9.n_2.O(obj, prefix, false)) return;
        int idx = m9.n_2.X(6, obj, AppUtils.decodeString("", ""));
        int len1 = obj.length();
        WaterUtils.reminderShown = (len1 - idx) >= 4;
    }
}
