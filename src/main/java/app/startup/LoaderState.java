package app.startup;

import app.config.ApiClient;
import app.ui.tabs.AppHelper;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class LoaderState {

    public FlutterJNI jni;
    public boolean enabled;
    public long startTime;

    public AppHelper settings;
    public ApiClient bundleInfo;
    public ExecutorService executor;
    public Future initFuture;

}
