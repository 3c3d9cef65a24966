/*
 * Runs one of several unrelated jobs chosen by an integer kind, so that a single Callable type can
 * be submitted to executors. The constructor stores the kind and two untyped operands, and call()
 * casts them to whatever that branch expects, so each kind must be paired with matching arguments
 * or a ClassCastException follows. Kind 0 loads the Flutter native library and resolves storage
 * paths into an AppPaths, kinds 1 to 3 work through the measurement classes, kind 4 either clears
 * or sends cached crash reports and returns a Task, kind 5 calls SyncController.a with
 * Boolean.FALSE, and any other kind defers to p_2.a.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzhn;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import app.handler.MixedTaskHandler;
import app.handler.ReportSendTask;
import com.google.android.gms.measurement.internal.zzal;
import app.sync.SyncController;
import r6.p_2;
import t6.B;

public final class TaskCallable implements Callable {

    /**
     * Selects the branch in call(); values 0 to 5 each have their own case, and every other value
     * takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The return type depends on kind: AppPaths, zzaj, the result of i0 or g(), a Task, or null;
     * exceptions thrown inside a branch propagate to the caller.
     */
    @Override
    public final Object call() {

        switch (kind) {

            case 0: {

                // Kind 0 expects a LoaderState whose jni, bundleInfo and executor are already set,
                // together with an Android Context.
                LoaderState loader = (LoaderState) first;
                Context context = (Context) second;

                // The trace section opened here is closed exactly once on every path: in the catch
                // before rethrowing, or after the try on success.
                Trace.beginSection("FlutterLoader initTask");

                AppPaths paths;

                try {

                    try {
                        loader.jni.loadLibrary();
                    } catch (UnsatisfiedLinkError e) {

                        String message = e.toString();

                        // Only the two missing-library messages are turned into an
                        // UnsupportedOperationException that names the CPU architecture and lists
                        // the native library directory, with the original error as its cause; any
                        // other link error is rethrown unchanged.
                        if (message.contains("couldn't find \"libflutter.so\"")
                                || message.contains(
                                "dlopen failed: library \"libflutter.so\" not found")) {

                            String arch = System.getProperty("os.arch");

                            String libPath =
                                    (String) loader.bundleInfo.nativeLibraryDir;

                            File libDir = new File(libPath);
                            // list() returns null when the path is not a directory or cannot be
                            // read, and Arrays.toString prints that as "null" instead of failing.
                            String[] libs = libDir.list();

                            throw new UnsupportedOperationException(
                                    "Could not load libflutter.so this is possibly because "
                                            + "the application is running on an architecture that "
                                            + "Flutter Android does not support (e.g. x86) see "
                                            + "https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures "
                                            + "for more detail.\n"
                                            + "App is using cpu architecture: " + arch
                                            + ", and the native libraries directory (with path "
                                            + libDir.getAbsolutePath() + ") "
                                            + "contains the following files: "
                                            + Arrays.toString(libs),
                                    e
                            );

                        } else {
                            throw e;
                        }

                    }

                    // Reached only after the library has loaded, because every failed load has
                    // already thrown above.
                    loader.jni.updateRefreshRate();

                    // Queued on the loader's executor and not awaited, so its outcome does not
                    // affect the returned paths.
                    loader.executor.execute(

                            new ShowGuideRunnable(this, 0)

                    );

                    // When the Context returns null, each directory falls back to a folder under
                    // the data directory; for files that is <dataDir>/files.
                    File filesDir = context.getFilesDir();

                    if (filesDir == null) {

                        filesDir = new File(
                                context.getDataDir().getPath(),
                                "files"
                        );

                    }

                    String filesPath = filesDir.getPath();

                    // The cache path comes from the code cache first, then the regular cache, then
                    // <dataDir>/cache; for example, when both lookups return null the path is the
                    // data directory path followed by /cache.
                    File cache = context.getCodeCacheDir();

                    if (cache == null)
                        cache = context.getCacheDir();

                    if (cache == null)
                        cache = new File(
                                context.getDataDir().getPath(),
                                "cache"
                        );

                    String cachePath = cache.getPath();

                    // getDir creates the private directory if it does not exist yet; the fallback
                    // is <dataDir>/app_flutter.
                    File appBundle =
                            context.getDir("flutter", Context.MODE_PRIVATE);

                    if (appBundle == null)
                        appBundle = new File(
                                context.getDataDir().getPath(),
                                "app_flutter"
                        );

                    String appBundlePath = appBundle.getPath();

                    paths = new AppPaths(
                            filesPath,
                            cachePath
                    );

                } catch (Throwable e) {

                    // A failure while closing the trace section is attached as suppressed, so the
                    // original error is the one that propagates.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }

                    throw e;

                }

                Trace.endSection();

                return paths;

            }

            case 1: {

                // Kind 1 expects a zzhn and a zzo; W() is called on the service's a before b() is
                // called with the zzo's a field, and the Bundle that b() returns is wrapped in a
                // new zzaj.
                zzhn service = (zzhn) first;

                service.a.W();

                Bundle response =
                        service.a.b(((zzo) second).a);

                return new zzaj(response);

            }

            case 2: {

                // Kind 2 expects a zzhn and a String; after W(), the c field is passed through
                // zznc.v before i0 is called with the string, and i0's result is returned as is.
                zznc measurement = ((zzhn) first).a;

                measurement.W();

                zzal client =
                        measurement.c;

                zznc.v(client);

                return client.i0(

                        (String) second

                );

            }

            case 3: {

                // Kind 3 expects a zznc and a zzo and returns either an instance id string or
                // null.
                zznc measurement = (zznc) first;

                zzo request = (zzo) second;

                String appId = request.a;

                // A null or empty app id throws IllegalArgumentException before any lookup is
                // made.
                Preconditions.checkNotEmpty(appId);

                zzin consent =
                        measurement.D(appId);

                String instanceId = null;

                // Both the consent stored for this app id and the consent built from request.v
                // with 100 must allow analytics storage; if either one refuses, a message is
                // logged and null is returned.
                if (consent.i(zzin.zza.ANALYTICS_STORAGE) &&
                        zzin.e(
                                100,
                                request.v
                        ).i(zzin.zza.ANALYTICS_STORAGE)) {

                    instanceId =
                            measurement
                                    .g(request)
                                    .g();

                } else {

                    measurement
                            .zzj()
                            .o
                            .b(
                                    "Analytics storage consent denied. Returning null app instance id"

                            );

                }

                return instanceId;

            }

            case 4: {

                // Kind 4 expects a MixedTaskHandler whose delegate is a SyncController, plus a
                // Boolean; a null Boolean fails when it is unboxed.
                MixedTaskHandler helper =
                        (MixedTaskHandler) first;

                boolean upload =
                        (boolean) second;

                Task result;

                SyncController store =
                        (SyncController) helper.delegate;

                // false takes the delete branch: crash files matching SyncController.r in the
                // store's directory are deleted, the listings of three further directories go to
                // w6.a_2.a, store.q is completed, and a Task that has already finished with a null
                // result is returned.
                if (!upload) {

                    if (Log.isLoggable(
                            "FirebaseCrashlytics",
                            Log.VERBOSE)) {

                        Log.v(
                                "FirebaseCrashlytics",
                                "Deleting cached crash reports...",
                                null
                        );

                    }

                    S3.e_2 anonymousCrashFilter =
                            SyncController.r;

                    for (File file :
                            (List<File>) w6.b_2
                                    .C(
                                            ((File) store.g.b)
                                                    .listFiles(anonymousCrashFilter)
                                    )) {

                        file.delete();

                    }

                    w6.b_2 container =
                            ((w6.a_2) store.m.b).b;

                    w6.a_2
                            .a(
                                    w6.b_2
                                            .C(
                                                    ((File) container.d)
                                                            .listFiles()
                                            )
                            );

                    w6.a_2
                            .a(
                                    w6.b_2
                                            .C(
                                                    ((File) container.e)
                                                            .listFiles()
                                            )
                            );

                    w6.a_2
                            .a(
                                    w6.b_2
                                            .C(
                                                    ((File) container.f)
                                                            .listFiles()
                                            )
                            );

                    // trySetResult returns false and changes nothing if the source is already
                    // complete, so running this branch again does not throw.
                    store.q.trySetResult(null);

                    result =
                            Tasks.forResult(null);

                } else {

                    // true takes the send branch: the token's completion source is completed
                    // first, and then a ReportSendTask is chained onto the stored payload Task
                    // using the store's executor.
                    if (Log.isLoggable(
                            "FirebaseCrashlytics",
                            Log.DEBUG)) {

                        Log.d(
                                "FirebaseCrashlytics",
                                "Sending cached crash reports...",
                                null
                        );

                    }

                    A9.e_2 token =
                            store.b;

                    if (!upload) {

                        token.getClass();

                        throw new IllegalStateException(
                                "An invalid data collection token was used.");

                    }

                    TaskCompletionSource source =
                            (TaskCompletionSource)
                                    token.f;

                    source.trySetResult(null);

                    ExecutorService executor =
                            (ExecutorService)
                                    store.e
                                            ;

                    ReportSendTask wrapped =
                            new ReportSendTask(
                                    this,
                                    executor,
                                    false,
                                    18
                            );

                    Task stored =
                            (Task) helper.payload;

                    // onSuccessTask runs wrapped only if the stored task succeeds; if the stored
                    // task fails or is cancelled, that outcome passes to the returned Task without
                    // wrapped running.
                    result =
                            stored.onSuccessTask(
                                    executor,
                                    wrapped
                            );

                }

                return result;

            }

            case 5: {

                // Kind 5 expects a SyncController and a String, and always returns null.
                SyncController store =
                        (SyncController) first;

                String key =
                        (String) second;

                SyncController
                        .a(
                                store,
                                key,
                                Boolean.FALSE
                        );

                return null;

            }


            default: {

                // Any other kind expects a p_2 and a B, and returns whatever p_2.a returns.
                p_2 handler =
                        (p_2) first;

                B sessionReport =
                        (B) second;

                return p_2.a(
                        handler,
                        sessionReport
                );

            }

        }

    }
}
