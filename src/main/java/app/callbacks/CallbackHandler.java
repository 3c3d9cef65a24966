package app.callbacks;

/** Sends the stored transport events to their backends; the transport runtime holds one. */
public interface CallbackHandler {
}
