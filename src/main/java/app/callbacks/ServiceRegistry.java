package app.callbacks;

import android.content.Context;

import store.ConfigStore;

/** Schedules the uploads of stored events through the system job scheduler: its context, store and config. */
public final class ServiceRegistry {
    public final Context context;
    public final ConfigStore store;
    public final CallbackConfig config;

    public ServiceRegistry(Context context, ConfigStore store, CallbackConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
