package request;

/** What schedules transport events for sending; {@link RequestExecutor} is the one in use. */
public interface RequestHandler {
}
