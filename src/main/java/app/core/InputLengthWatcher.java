/*
 * Sets WaterUtils.reminderShown on each text change that starts with a given prefix. The flag is
 * true when the text length minus the first index of a marker is at least 4; for example, length 6
 * with the marker at index 2 gives 4. Without the marker the index is -1. Text lacking the prefix
 * leaves the flag untouched.
 */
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
        if (!kotlin.text.StringsKt.startsWith(obj, prefix, false)) return;
        int idx = kotlin.text.StringsKt.indexOf(obj, AppUtils.decodeString("", ""), 0, false);
        int len1 = obj.length();
        WaterUtils.reminderShown = (len1 - idx) >= 4;
    }
}
