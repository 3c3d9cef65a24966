/*
 * Handles taps for two different lists, chosen by kind. Kind 0 toggles a reminder time in
 * ReminderTimeAdapter and then has the owning fragment reload its custom times and refresh
 * reminders. Any other kind selects a notification sound in SoundSettingsActivity and plays a
 * preview. The untyped owner, target and container fields are cast according to kind, so the
 * creator must pass matching objects or onClick throws ClassCastException.
 */
package app.ui3;

import app.dialog.SoundListAdapter;
import app.dialog.SoundSettingsActivity;

import app.reminder.FragmentRef;
import app.reminder.ReminderFragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.waterplan.DrinkModelCenter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean;

public final class ItemClickHandler implements View.OnClickListener {


    public final Object owner;
    public final Object container;
    /**
     * Selects the branch in onClick: 0 is the reminder-time toggle and every other value is the
     * sound picker.
     */
    public final int kind;
    public final Object target;


    public ItemClickHandler(Object owner, Object target, Object container, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.container = container;

    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReminderTimeAdapter adapter = (ReminderTimeAdapter) owner;
                TextView timeView = (TextView) view;
                ReminderCustomTimeBean item = (ReminderCustomTimeBean) target;
                ConstraintLayout itemLayout = (ConstraintLayout) container;

                if (item.getSelected()) {
                    // Counts selected times across the adapter's whole list so the last selected
                    // time cannot be turned off here; with three times where only this one is
                    // selected the count is 1 and the tap is ignored.
                    int selectedCount = 0;

                    for (int index = 0; index < adapter.items.size(); index++) {
                        if (((ReminderCustomTimeBean) adapter.items.get(index)).getSelected()) {
                            selectedCount++;
                        }
                    }

                    if (selectedCount < 2) {
                        return; // Prevent deselecting when only one item is selected
                    }

                    // The row is restyled in place before the bean changes, so this row needs no
                    // adapter refresh.
                    adapter.applyItemStyle(itemLayout, timeView, false); // Deselect
                    item.setSelected(false);
                } else {
                    adapter.applyItemStyle(itemLayout, timeView, true);  // Select
                    item.setSelected(true);
                }

                // Without a selection listener the change stays local to the bean and the row.
                FragmentRef listener = adapter.selectionListener;
                if (listener != null) {
                    final ReminderFragment fragment = listener.owner;
                    fragment.loadCustomTimes();
                    ReminderFragment.refreshReminders(fragment);
                }
                return;


            default:
                SoundSettingsActivity activity = (SoundSettingsActivity) owner;
                // Acts only when the tapped row differs from the current choice, so tapping the
                // selected sound again neither redraws nor replays it.
                if (activity.soundEffectIndex != ((BaseViewHolder) target).getLayoutPosition()) {
                    activity.soundEffectIndex = ((BaseViewHolder) target).getLayoutPosition();
                    SoundListAdapter soundAdapter = (SoundListAdapter) container;
                    // Redraws every row so all of them can reflect the new index before the
                    // preview plays at the activity's current volume.
                    soundAdapter.notifyDataSetChanged();
                    DrinkModelCenter.Companion.getInstance(soundAdapter.getContext()).getReminderManager().auditionNotificationSoundAsync(activity.notiSoundEffectVolume, activity.soundEffectIndex);
                }
                break;

        }
    }

}
