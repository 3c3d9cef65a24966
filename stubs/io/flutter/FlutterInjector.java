// Stand-in for the Flutter engine (io.flutter), which is not served here: the parts of the
// engine's dependency holder that the app builds itself.
package io.flutter;

import java.util.concurrent.ThreadFactory;

public final class FlutterInjector {
    private FlutterInjector() {
    }

    /** Names the engine's worker threads "flutter-worker-N". */
    public static class NamedThreadFactory implements ThreadFactory {
        /** The number of the next thread. */
        public int threadId;

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName("flutter-worker-" + threadId++);
            return thread;
        }
    }
}
