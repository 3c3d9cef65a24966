/*
 * Continuation frame for the suspending MainActivity.checkAndShowDialog: it stores the resumed
 * result and state label, and on resumption calls that method again with itself so it continues
 * where it stopped.
 */
package app.ui.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainActivityContinuation extends ContinuationImpl {
    public MainActivity mainActivity;
    public Object result;
    /**
     * State index read by checkAndShowDialog to choose where to continue.
     */
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumption so the suspending method continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.checkAndShowDialog(this.activity, this);
    }
}
