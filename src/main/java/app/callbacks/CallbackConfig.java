package app.callbacks;

/** How the uploads of stored transport events are scheduled (delays and conditions per priority). */
public interface CallbackConfig {
}
