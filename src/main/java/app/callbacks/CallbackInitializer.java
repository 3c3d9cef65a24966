package app.callbacks;

/** Makes sure the uploads of stored transport events are scheduled when the transport runtime starts. */
public interface CallbackInitializer {
}
