/*
 * Reports whether an optional cancellation signal has fired, logging a line when it has or when
 * none was given; a null signal counts as not cancelled.
 */
package cancellation;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationChecker {
    public static boolean checkCancelled(CancellationSignal cancellationSignal) {
        boolean justCanceled = false;
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled");
                justCanceled = true;
            }
        } else {
            Log.i("PlayServicesImpl", "No cancellationSignal found");
        }
        return justCanceled;
    }
}
