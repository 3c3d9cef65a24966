// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement worker: runs the tasks handed to it one after another on its own thread.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzhg {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void t(Runnable task) {
        worker.execute(task);
    }
}
