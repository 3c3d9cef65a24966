package app.scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The executors that the App Check token refresher runs its work on. */
public final class SchedulerConfig {
    public Executor executor;
    public ScheduledExecutorService scheduledExecutor;
}
