/*
 * Listener that BackgroundRefreshScheduler registers with BackgroundDetector to be told when the
 * app moves between background and foreground. Of its constructor arguments only the owning
 * scheduler is kept.
 */
package app.appcheck;

import app.scheduler.SchedulerConfig;
import app.ui.tabs.AppHelper;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class AppCheckBackgroundListener
    implements BackgroundDetector.BackgroundStateChangeListener {
  public final BackgroundRefreshScheduler owner;

  public AppCheckBackgroundListener(
      BackgroundRefreshScheduler owner, SchedulerConfig config, AppHelper stateTracker) {
    this.owner = owner;
  }

  @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
  public final void onBackgroundStateChanged(boolean isBackground) {
    BackgroundRefreshScheduler scheduler = this.owner;
    // getClass() dereferences the owner, so a null owner throws NullPointerException on either
    // transition.
    scheduler.getClass();
    if (!isBackground) {
      scheduler.getClass();
    }
  }
}
