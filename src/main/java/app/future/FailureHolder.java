/*
 * Wraps the Throwable a future failed with; the constructor rejects null by calling getClass,
 * which throws NullPointerException.
 */
package app.future;


public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new StackTraceFreeException("Failure occurred while trying to finish a future.", 0));
    }

    public FailureHolder(Throwable failure) {
        boolean causesFlag = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        failure.getClass();
        this.failure = failure;
    }
}
