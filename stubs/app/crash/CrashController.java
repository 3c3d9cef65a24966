// Stand-in for an internal class of Firebase Crashlytics (not served), under the name the app uses; only what the app calls. Crash reports are not recorded or sent.
package app.crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Handles the crashes of the app on its own background worker. */
public final class CrashController {
    public final Worker worker = new Worker();

    /** Runs the crash reporter's work one task at a time, off the crashing thread. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public <T> Task<T> submit(Callable<T> callable) {
            return Tasks.call(executor, callable);
        }
    }
}
