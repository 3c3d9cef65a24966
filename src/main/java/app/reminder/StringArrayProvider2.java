package app.reminder;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

public final class StringArrayProvider2 implements d9.a_2 {
    public final ReminderTimeFragment owner;
    public final int mode;

    public StringArrayProvider2(ReminderTimeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                androidx.fragment.app.w_2 fragment = this.owner;
                k9.k_2[] delegatedProperties = ReminderTimeFragment.delegatedProperties;
                return fragment.p().getStringArray(R.array.weekDays);
            case 1:
                androidx.fragment.app.w_2 fragment2 = this.owner;
                k9.k_2[] delegatedProperties2 = ReminderTimeFragment.delegatedProperties;
                return fragment2.p().getStringArray(R.array.weekDays_short);
            case 2:
                androidx.fragment.app.w_2 fragment3 = this.owner;
                k9.k_2[] delegatedProperties3 = ReminderTimeFragment.delegatedProperties;
                return fragment3.p().getStringArray(R.array.weekDaysFull);
            default:
                androidx.fragment.app.w_2 fragment4 = this.owner;
                k9.k_2[] delegatedProperties4 = ReminderTimeFragment.delegatedProperties;
                return fragment4.p().getStringArray(R.array.timeInDayArray);
        }
    }
}
