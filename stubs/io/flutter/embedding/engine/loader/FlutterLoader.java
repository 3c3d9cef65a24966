// Stand-in for the Flutter engine (io.flutter), which is not served here: finds and loads the
// engine's native library and assets. There is no engine here, so it is never initialized.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class FlutterLoader {
    /** Whether the engine was initialized. */
    public boolean initialized;
    /** The bridge to the native engine. */
    public FlutterJNI flutterJNI;
    /** Runs the loading work off the main thread. */
    public ExecutorService executorService;

    public FlutterLoader() {
    }

    public boolean initialized() {
        return initialized;
    }
}
