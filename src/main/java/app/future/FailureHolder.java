package app.future;

import K.h_2;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new StackTraceFreeException("Failure occurred while trying to finish a future.", 0));
    }

    public FailureHolder(Throwable failure) {
        boolean causesFlag = h_2.d;
        failure.getClass();
        this.failure = failure;
    }
}
