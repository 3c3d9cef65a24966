/*
 * Payload-free DataEvent, used through its one shared INSTANCE.
 */
package app.reminder3;

public final class EmptyAction extends DataEvent {
    public static final EmptyAction INSTANCE = new EmptyAction();
}
