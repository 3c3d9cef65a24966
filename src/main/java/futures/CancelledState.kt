package futures

/** The value a [ResultFuture] holds once it was cancelled. */
class CancelledState(val wasInterrupted: Boolean, val cause: Throwable?)
