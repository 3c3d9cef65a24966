package events;

import app.callbacks.CallbackHandler;
import app.callbacks.CallbackInitializer;
import app.support2.ConfigKey;
import app.util4.AppHelper;
import request.RequestHandler;

/**
 * The transport runtime: its two clocks (event time and uptime), the scheduler of the events,
 * the uploader and the initializer that schedules pending uploads at start.
 */
public final class LogTag {
    public final ConfigKey eventClock;
    public final AppHelper uptimeClock;
    public final RequestHandler scheduler;
    public final CallbackHandler uploader;
    public final CallbackInitializer initializer;

    public LogTag(ConfigKey eventClock, AppHelper uptimeClock, RequestHandler scheduler,
                  CallbackHandler uploader, CallbackInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
