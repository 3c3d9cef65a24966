/*
 * Mutable holder of Flutter loader state that TaskCallable kind 0 reads: the FlutterJNI used to
 * load the native library, the bundle info naming the native library directory, and the executor
 * for follow-up work.
 */
package app.startup;

import io.flutter.embedding.engine.loader.FlutterApplicationInfo;
import app.ui.tabs.AppHelper;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class LoaderState {

    public FlutterJNI jni;
    public boolean enabled;
    public long startTime;

    public AppHelper settings;
    public FlutterApplicationInfo bundleInfo;
    public ExecutorService executor;
    public Future initFuture;

}
