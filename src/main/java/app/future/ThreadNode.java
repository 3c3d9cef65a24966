package app.future;


public final class ThreadNode {
    public static final ThreadNode NO_WAITER = new ThreadNode(0);
    public volatile Thread thread;
    public volatile ThreadNode next;

    public ThreadNode() {
        this.thread = Thread.currentThread();
    }

    // Creates a node without registering the current thread.
    public ThreadNode(int i) {
    }
}
