package app.future;

import K.h_2;

public final class ThreadNode {
    public static final ThreadNode NO_WAITER = new ThreadNode(0);
    public volatile Thread thread;
    public volatile ThreadNode next;

    public ThreadNode() {
        h_2.f.F(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public ThreadNode(int i) {
    }
}
