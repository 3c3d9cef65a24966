/*
 * Records whether a future was cancelled, together with an optional CancellationException cause,
 * and keeps two shared instances for the common cases.
 */
package app.future;

import java.util.concurrent.CancellationException;


/**
 * The state of cancellation.
 */
public final class CancelState {
    public final boolean cancelled;
    public final CancellationException cause;

    static {
        // When the property is true, NOT_CANCELLED and CANCELLED stay null, so every CancelState
        // has to be built per use, where it can carry a cause.
        if (Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"))) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancelState(false, null);
            CANCELLED = new CancelState(true, null);
        }
    }

    public static CancelState NOT_CANCELLED;
    public static CancelState CANCELLED;

    public CancelState(boolean wasInterrupted, CancellationException cause) {
        this.cancelled = wasInterrupted;
        this.cause = cause;
    }
}
