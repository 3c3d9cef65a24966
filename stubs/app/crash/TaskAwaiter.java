// Stand-in for an internal class of Firebase Crashlytics (not served), under the name the app uses; only what the app calls. Crash reports are not recorded or sent.
package app.crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for a task, even on the main thread, for a few seconds at most. */
public final class TaskAwaiter {
    private static final long TIMEOUT_SECONDS = 4;

    private TaskAwaiter() {
    }

    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException, ExecutionException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, done -> latch.countDown());
        latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (!task.isComplete()) {
            throw new TimeoutException();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
