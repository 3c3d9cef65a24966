package tracker;

/**
 * Posted on the app's event channel once the launch has settled (a short delay after start):
 * receivers that track the session start their tracking when they get it.
 */
public final class TrackerEvent {
}
