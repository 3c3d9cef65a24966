/*
 * Returns a string-array resource from the ReminderTimeFragment: weekDays for mode 0,
 * weekDays_short for 1, weekDaysFull for 2 and timeInDayArray for any other mode.
 */
package app.reminder;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

public final class StringArrayProvider2 implements kotlin.jvm.functions.Function0 {
    public final ReminderTimeFragment owner;
    /**
     * Chooses the array; any value outside 0 to 2 gives timeInDayArray.
     */
    public final int mode;

    public StringArrayProvider2(ReminderTimeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call reads the resources again; Fragment.getResources throws IllegalStateException
        // if the fragment is not attached to a context.
        switch (this.mode) {
            case 0:
                androidx.fragment.app.Fragment fragment = this.owner;
                return fragment.getResources().getStringArray(R.array.weekDays);
            case 1:
                androidx.fragment.app.Fragment fragment2 = this.owner;
                return fragment2.getResources().getStringArray(R.array.weekDays_short);
            case 2:
                androidx.fragment.app.Fragment fragment3 = this.owner;
                return fragment3.getResources().getStringArray(R.array.weekDaysFull);
            default:
                androidx.fragment.app.Fragment fragment4 = this.owner;
                return fragment4.getResources().getStringArray(R.array.timeInDayArray);
        }
    }
}
