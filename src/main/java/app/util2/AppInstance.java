package app.util2;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** A Firebase app as App Check reaches it: its context, liveness and storage key. */
public final class AppInstance {
    public final FirebaseApp app;
    public final Context context;

    public AppInstance(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** Throws IllegalStateException once the app has been deleted (FirebaseApp.getName checks it). */
    public void verifyActive() {
        app.getName();
    }

    public String getStorageKey() {
        return app.getPersistenceKey();
    }
}
