/*
 * A Function0 factory whose index selects which adapter it builds for a FullNotificationActivity.
 * Index 0 gives a RecentDrinksQuickAdapter built on the activity's lifecycle scope, and any other
 * index gives a QuickAddAdapter for the activity. Each call to invoke returns a new object.
 */
package app.ui.tasks;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.ActivityCompanion;
import app.ui3.RecentDrinksQuickAdapter;
import kotlin.jvm.functions.Function0;
import quickadd.QuickAddAdapter;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

public final class FullNotificationProvider implements Function0 {
    /**
     * Only 0 is handled specially; every other value, including negatives, yields a
     * QuickAddAdapter.
     */
    public final int index;
    public final FullNotificationActivity activity;


    public FullNotificationProvider(FullNotificationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch(index) {
            case 0: {
                FullNotificationActivity activity = this.activity;
                ActivityCompanion companion = FullNotificationActivity.Companion;
                return  new RecentDrinksQuickAdapter(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity));
            }
            default: {
                FullNotificationActivity activity = this.activity;
                ActivityCompanion companion = FullNotificationActivity.Companion;
                return new QuickAddAdapter(activity);
            }
        }
    }
}
