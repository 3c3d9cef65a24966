/*
 * Bundles the blocking and scheduled executors into a SchedulerConfig. During construction it also
 * hooks the app into BackgroundDetector by registering an AppCheckBackgroundListener that points
 * back to this scheduler.
 */
package app.appcheck;

import android.app.Application;
import android.content.Context;

import app.scheduler.SchedulerConfig;
import app.ui.tabs.AppHelper;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Holds the executor configuration and listens for app background state changes. */
public final class BackgroundRefreshScheduler {
  public final SchedulerConfig config;

  public volatile int retryCount = 0;

  public BackgroundRefreshScheduler(
      Context context,
      FirebaseAppCheckImpl firebaseAppCheckImpl,
      Executor blockingExecutor,
      ScheduledExecutorService backgroundExecutor) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(firebaseAppCheckImpl);
    SchedulerConfig cfg = new SchedulerConfig();
    Preconditions.checkNotNull(firebaseAppCheckImpl);
    cfg.executor = blockingExecutor;
    cfg.scheduledExecutor = backgroundExecutor;

    AppHelper stateTracker = new AppHelper();

    // config is assigned before the listener is built, so the listener is handed a non-null config
    // rather than an unset field.
    this.config = cfg;
    // The cast needs getApplicationContext to return an Application, or it throws
    // ClassCastException; initialize registers the detector with that Application before the
    // listener is added.
    Application app = (Application) context.getApplicationContext();
    BackgroundDetector.initialize(app);

    BackgroundDetector instance = BackgroundDetector.getInstance();
    AppCheckBackgroundListener listener =
        new AppCheckBackgroundListener(this, this.config, stateTracker);
    instance.addListener(listener);
  }
}
