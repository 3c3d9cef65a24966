/*
 * Produces a new object on each invoke: mode 0 gives a GridBinding built over the
 * ReminderFragment's root view, and any other mode gives a ReminderTimeAdapter for the fragment's
 * host context.
 */
package app.reminder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.GridBinding;
import app.ui3.ReminderTimeAdapter;
import app.util.AppUtils;
import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ExpandGridView;

public final class LazyBinder implements kotlin.jvm.functions.Function0 {
    public final ReminderFragment owner;
    public final int mode;

    public LazyBinder(ReminderFragment reminderFragment, int i) {
        this.mode = i;
        this.owner = reminderFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = this.owner;
                int stateCode = ReminderFragment.STATE_CODE;
                View view = reminderFragment.requireRootView();
                ExpandGridView gridView = (ExpandGridView) ViewFinder.findDescendantById(R.id.gridView, view);
                // If the layout has no gridView, this throws, and the id's resource name is
                // appended to the message so the failing id shows.
                if (gridView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.gridView);
                    throw new NullPointerException(AppUtils.decrypt("", "").concat(resourceName));
                }
                // The root itself must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new GridBinding((ConstraintLayout) view, gridView);
            default:
                ReminderFragment reminderFragment2 = this.owner;
                int stateCode2 = ReminderFragment.STATE_CODE;
                // A fresh adapter is returned on each call, so any caching has to happen in
                // whatever holds this function.
                return new ReminderTimeAdapter(reminderFragment2.requireHostContext());
        }
    }
}
