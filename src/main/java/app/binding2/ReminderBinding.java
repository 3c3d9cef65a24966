/*
 * Binds the meal reminder list. bind() looks up eight ReminderTimeView children by the ids in IDS
 * and throws at the first one absent. It then passes them with the root to the constructor in
 * array order. The constructor stores them in named fields, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView;

/** View binding of the meal reminder list: one time row per meal reminder, in the order of their ids. */
public final class ReminderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ReminderTimeView afterWakeUpSwitch;
    public final ReminderTimeView beforeSleepSwitch;
    public final ReminderTimeView breakfastAfterSwitch;
    public final ReminderTimeView breakfastBeforeSwitch;
    public final ReminderTimeView dinnerAfterSwitch;
    public final ReminderTimeView dinnerBeforeSwitch;
    public final ReminderTimeView lunchAfterSwitch;
    public final ReminderTimeView lunchBeforeSwitch;

    /**
     * Arguments are assigned in the order of IDS. All eight share one type, so reordering either
     * list swaps reminders without any compile error.
     */
    public ReminderBinding(ConstraintLayout root, ReminderTimeView first, ReminderTimeView second,
                           ReminderTimeView third, ReminderTimeView fourth, ReminderTimeView fifth,
                           ReminderTimeView sixth, ReminderTimeView seventh, ReminderTimeView eighth) {
        this.rootView = root;
        this.afterWakeUpSwitch = first;
        this.beforeSleepSwitch = second;
        this.breakfastAfterSwitch = third;
        this.breakfastBeforeSwitch = fourth;
        this.dinnerAfterSwitch = fifth;
        this.dinnerBeforeSwitch = sixth;
        this.lunchAfterSwitch = seventh;
        this.lunchBeforeSwitch = eighth;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * One id per constructor argument after the root; the array's length fixes how many views
     * bind() requires.
     */
    private static final int[] IDS = {2131361919, 2131361946, 2131361966, 2131361967, 2131362133, 2131362134,
            2131362457, 2131362458};

    /** Binds the views of an inflated meal reminder list; a missing one is reported by its resource name. */
    public static ReminderBinding bind(View root) {
        ReminderTimeView[] views = new ReminderTimeView[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            // A view at one of these ids that is not a ReminderTimeView fails the cast made when
            // it is stored into the array.
            views[i] = ViewBindings.findChildViewById(root, IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + root.getResources().getResourceName(IDS[i]));
            }
        }
        // The root itself must be a ConstraintLayout, or this cast throws.
        return new ReminderBinding((ConstraintLayout) root, views[0], views[1], views[2], views[3], views[4],
                views[5], views[6], views[7]);
    }
}
