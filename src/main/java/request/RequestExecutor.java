package request;

import runners.WorkScheduler;

import runners.LockedRunner;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.callback.EventStore;

import transport.BackendRegistry;

public final class RequestExecutor implements RequestHandler {

    public static final Logger LOG = Logger.getLogger(RequestExecutor.class.getName());

    public final Executor executor;
    public final BackendRegistry network;
    public final WorkScheduler repository;
    public final EventStore settings;
    public final LockedRunner tracker;

    public RequestExecutor(
            Executor executor,
            BackendRegistry network,
            WorkScheduler repository,
            EventStore settings,
            LockedRunner tracker) {
        this.executor = executor;
        this.network = network;
        this.repository = repository;
        this.settings = settings;
        this.tracker = tracker;
    }

    /** The logger, under the name the scheduling task reads it by. */
    public static final Logger LOGGER = LOG;

    /** The registry of transport backends that events are scheduled for. */
    public transport.BackendRegistry getBackendRegistry() {
        return network;
    }

    /** The guard that runs the storing of an event under the store's lock. */
    public runners.LockedRunner getGuard() {
        return tracker;
    }

    /** The store that scheduled events are written to. */
    public app.callback.EventStore getEventStore() {
        return settings;
    }

    /** Schedules the upload of the stored events. */
    public runners.WorkScheduler getWorkScheduler() {
        return repository;
    }
}
