/*
 * Function0 that loads one of four string-array resources through the time picker dialog's
 * context, chosen by mode. Modes 0, 1 and 2 each pick their own array and any other mode falls
 * back to a fourth; the array is read again from resources on each call.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

public final class StringArrayProvider implements Function0 {
    public final int mode;
    public final TimePickerDialog host;

    public StringArrayProvider(TimePickerDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // getStringArray throws Resources.NotFoundException when the id is missing, so
                // each id must match a resource in the app.
                String[] r = this.host.getContext().getResources().getStringArray(2130903041);
                return r;
            }
            case 1: {
                String[] r = this.host.getContext().getResources().getStringArray(2130903042);
                return r;
            }
            case 2: {
                String[] r = this.host.getContext().getResources().getStringArray(2130903045);
                return r;
            }
            default: {
                String[] r = this.host.getContext().getResources().getStringArray(2130903040);
                return r;
            }
        }
    }
}
