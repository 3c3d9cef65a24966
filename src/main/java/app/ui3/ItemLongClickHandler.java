/*
 * Opens the time dialog on the owning ReminderFragment when a reminder time is long-pressed,
 * reaching the fragment through the adapter's longClickListener reference.
 */
package app.ui3;

import app.reminder.FragmentRef;
import app.reminder.ReminderFragment;

import android.view.View;

import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean;

public final class ItemLongClickHandler implements View.OnLongClickListener {

    public final ReminderCustomTimeBean item;
    public final ReminderTimeAdapter adapter;

    public ItemLongClickHandler(ReminderTimeAdapter adapter, ReminderCustomTimeBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        FragmentRef listener = adapter.longClickListener;
        // With no listener set the press is ignored.
        if (listener == null) {
            return false;
        }
        int initialIndex = ReminderFragment.INITIAL_INDEX;
        listener.owner.showTimeDialog(item);
        // Returning false leaves the long press unconsumed, so the view's click handler can still
        // run when the press ends.
        return false;
    }
}
