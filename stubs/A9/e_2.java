// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: the decision whether crash data may be collected. Nothing approves
// it here, so the approval task stays open until the app sets it.
package A9;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 {
    /** Completed when collecting crash data was explicitly approved. */
    public final TaskCompletionSource f = new TaskCompletionSource();
}
