/*
 * Completes a TaskCompletionSource when a Status and PendingIntent come back. The intent is
 * wrapped in a zzt, and TaskUtil sets that as the result on success or fails the task with an
 * ApiException otherwise.
 */
package app.pendingintent;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzt;
import com.google.android.gms.internal.fido.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzu {

  public final TaskCompletionSource completionSource;
  public final int mode;

  public PendingIntentCallback(int mode, TaskCompletionSource completionSource) {
    this.mode = mode;
    this.completionSource = completionSource;
  }

  @Override
  public final void zzb(Status status, PendingIntent pendingIntent) {
    // Mode 0 and every other mode take identical steps, so mode does not change the outcome.
    switch (mode) {
      case 0 -> {
        zzt result = new zzt(pendingIntent);
        TaskUtil.setResultOrApiException(status, result, completionSource);
      }
      default -> {
        zzt result = new zzt(pendingIntent);
        TaskUtil.setResultOrApiException(status, result, completionSource);
      }
    }
  }
}
