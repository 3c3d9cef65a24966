/*
 * Serves path lookups and credential calls for a plugin attached to an engine, and also builds
 * MediaStore thumbnail loaders. attachToEngine registers seven message channels and binds each to
 * a PathRequestHandler that carries this plugin and a numeric selector. It then stores the
 * binding's payload as the context. Several members dereference that context with !! or
 * checkNotNull, so a context must be supplied first, either by a constructor or by attachment. The
 * credential functions turn the provider's callback API into cancellable coroutines and pick the
 * provider through CredentialProviderFactory.selectProvider. createConnectionFactorm wires a
 * RuntimeComponent graph of cached providers from the same context.
 */
package app.credentials.provider

import android.content.Context
import android.os.CancellationSignal
import android.util.Log
import app.callback.TextBuilder
import app.handler.MessageChannel
import app.handler.MixedTaskHandler
import app.handler.PairFactory
import app.handler.TaggedFactory
import backend.ContextModule
import callbacks.ResultCallback
import compose.MultiFactory
import errors.ClearProviderConfigError
import errors.GetProviderConfigError
import executors.SimpleExecutor
import handlers.PathRequestHandler
import inject.CachingProvider
import instance.InstanceFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import messaging.MessageCodec
import messaging.Messenger
import plugins.EnginePlugin
import runtime.DefaultModule
import runtime.RuntimeComponent
import schedule.SchedulerFactory
import setup.InitializerFactory
import source.ValueSource
import time.ClockSource
import upload.UploaderFactory
import wrap.ContextAdapter
import app.loader.LoaderFactory
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.GetCredentialRequest
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader

/** Flutter plugin providing access to commonly used locations on the filesystem. */
class PathProviderPlugin : LoaderFactory, EnginePlugin, ValueSource {
    /**
     * Chooses the thumbnail loader in createLoader: 0 gives the image loader, and any other value
     * gives the video loader.
     */
    @JvmField
    val kind: Int
    @JvmField
    var context: Context? = null

    override fun getContext(): Any? {
        return context
    }

    /**
     * Leaves context null, so createLoader, getExternalDirectories, clearCredentialState and
     * createConnectionFactorm throw until attachToEngine runs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    /**
     * Kind 5 selects the video thumbnail loader.
     */
    constructor(context: Context) {
        kind = 5
        this.context = context
    }

    companion object {
        /**
         * Suspends until the selected provider reports through CredentialResultCallback, which
         * holds the continuation; each call builds a fresh CredentialProviderFactory from the
         * given context.
         */
        @JvmStatic
        suspend fun getCredential(context: Context, request: GetCredentialRequest): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                val signal = CancellationSignal()
                // Cancelling the coroutine cancels the signal that is handed to the provider with
                // the request.
                continuation.invokeOnCancellation { signal.cancel() }
                val callback = CredentialResultCallback(continuation)
                val executor = SimpleExecutor(1)
                val provider = CredentialProviderFactory.selectProvider(CredentialProviderFactory(context))
                // With no provider, the configuration error goes straight to the same callback
                // that holds the continuation, so the provider is never called.
                if (provider == null) {
                    callback.onError(
                        GetProviderConfigError(
                            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            0
                        )
                    )
                } else {
                    provider.onGetCredential(context, request, signal, executor, callback)
                }
            }

        /**
         * Registers one channel per path query, each on its own task queue from the messenger,
         * with handler selectors 0 to 6 in the order listed; passing null clears the handler on
         * all seven channels instead.
         */
        @JvmStatic
        fun setUpPathApi(messenger: Messenger, pathProviderPlugin: PathProviderPlugin?) {
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getTemporaryPath", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(
                        PathRequestHandler(pathProviderPlugin, 0)
                    )
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getApplicationSupportPath", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 1))
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getApplicationDocumentsPath", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 2))
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getApplicationCachePath", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 3))
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getExternalStoragePath", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 4))
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getExternalCachePaths", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 5))
                } else {
                    channel.setHandler(null)
                }
            }
            run {
                val taskQueue = messenger.makeTaskQueue()
                val channel = MessageChannel(messenger, "dev.flutter.pigeon.PathProviderApi.getExternalStoragePaths", MessageCodec(), taskQueue)
                if (pathProviderPlugin != null) {
                    channel.setHandler(PathRequestHandler(pathProviderPlugin, 6))
                } else {
                    channel.setHandler(null)
                }
            }
        }
    }

    /**
     * Requires context, or else checkNotNull throws IllegalStateException naming Context; later
     * steps read fields set earlier on builder, so contextFactory must be set before
     * contextAdapter, and contextAdapter before storeProvider.
     */
    fun createConnectionFactorm(): RuntimeComponent {
        val ctx: Context? = context
        checkNotNull(ctx) { Context::class.java.canonicalName + " must be set" }
        val builder = RuntimeComponent()
        builder.sharedProvider = CachingProvider.of(DefaultModule.instance)
        val contextFactory = InstanceFactory(ctx)
        builder.contextFactory = contextFactory
        val contextModule = ContextModule(contextFactory, 1)
        builder.contextBoundProvider = CachingProvider.of(TaggedFactory(19, contextFactory, contextModule))
        // Read back from builder so that the adapter and the store source share the
        // InstanceFactory used by the context-bound provider.
        val factory = builder.contextFactory
        builder.contextAdapter = ContextAdapter(factory, 1)
        val storeSource = CachingProvider.of(ContextModule(factory, 0))
        val adapter = builder.contextAdapter
        val storeProvider = CachingProvider.of(PairFactory(adapter, storeSource))
        // This one storeProvider instance is passed again below for the scheduler, guard, metrics
        // and initializer inputs.
        builder.storeProvider = storeProvider
        val clock = ClockSource()
        val sharedFactory = builder.contextFactory
        // The same scheduler factory feeds SchedulerFactory, UploaderFactory and
        // InitializerFactory below.
        val scheduler = MultiFactory(sharedFactory, storeProvider, clock, 14)
        val shared = builder.sharedProvider
        val contextBound = builder.contextBoundProvider
        val schedulerFactory = SchedulerFactory(shared, contextBound, scheduler, storeProvider, storeProvider)
        val uploader = UploaderFactory()
        uploader.contextFactory = sharedFactory
        uploader.contextBoundProvider = contextBound
        uploader.storeProvider = storeProvider
        uploader.scheduler = scheduler
        uploader.sharedProvider = shared
        uploader.guardProvider = storeProvider
        uploader.metricsProvider = storeProvider
        val initializer = InitializerFactory(shared, storeProvider, scheduler, storeProvider)
        // The runtime provider combines the three factories, so it can only be built after each of
        // them has its inputs.
        builder.runtimeProvider = CachingProvider.of(MultiFactory(schedulerFactory, uploader, initializer, 9))
        return builder
    }

    /**
     * Follows the same pattern as getCredential, but uses the stored context, so it throws while
     * context is null; the provider's result comes back through ResultCallback, which holds the
     * continuation.
     */
    suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
        suspendCancellableCoroutine<Any?> { continuation ->
            val signal = CancellationSignal()
            continuation.invokeOnCancellation { signal.cancel() }
            val callback = ResultCallback(continuation, 10)
            val executor = SimpleExecutor(1)
            val provider = CredentialProviderFactory.selectProvider(CredentialProviderFactory(context!!))
            // A missing provider fails the call with the clear-specific configuration error, and
            // the provider is never asked to clear anything.
            if (provider == null) {
                callback.onError(
                    ClearProviderConfigError(
                        "androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                        "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                    )
                )
            } else {
                provider.onClearCredential(request, signal, executor, callback)
            }
        }
    }

    /**
     * The binding's delegate must be a Messenger and its payload a Context, or the casts throw;
     * setup failures are only logged, so the context is still stored even if channel registration
     * fails.
     */
    override fun attachToEngine(binding: MixedTaskHandler) {
        val taskMessenger = binding.delegate as Messenger
        try {
            setUpPathApi(taskMessenger, this)
        } catch (e: Exception) {
            Log.e("PathProviderPlugin", "Received exception while setting up PathProviderPlugin", e)
        }
        context = binding.payload as Context
    }

    /**
     * Resolves the index through TextBuilder.indexOf and maps the result to a directory type, with
     * null meaning the storage root. It then returns the absolute path of each directory from
     * getExternalFilesDirs. For example, a resolved value of 6 gives "pictures", and one path is
     * returned for each available volume.
     */
    fun getExternalDirectories(directoryTypeIdx: Int): ArrayList<String> {
        val paths: ArrayList<String> = ArrayList<String>()
        val context: Context? = this.context
        val androidType: String? = when (TextBuilder.indexOf(directoryTypeIdx)) {
            0 ->              // The root of external storage.
                null
            1 -> "music"

            2 -> "podcasts"

            3 -> "ringtones"

            4 -> "alarms"

            5 -> "notifications"

            6 -> "pictures"

            7 -> "movies"

            8 -> "downloads"

            9 -> "dcim"

            10 -> "documents"

            else -> throw RuntimeException(
                "Unrecognized directory: "
                        + (when (directoryTypeIdx) {
                    // The error text is chosen from the raw directoryTypeIdx, not the resolved
                    // value, and any index outside 1 to 11 prints null.
                    1 -> "ROOT"
                    2 -> "MUSIC"
                    3 -> "PODCASTS"
                    4 -> "RINGTONES"
                    5 -> "ALARMS"
                    6 -> "NOTIFICATIONS"
                    7 -> "PICTURES"
                    8 -> "MOVIES"
                    9 -> "DOWNLOADS"
                    10 -> "DCIM"
                    11 -> "DOCUMENTS"
                    else -> "null"
                })
            )
        }
        // getExternalFilesDirs can report null for a volume that is not currently available, so
        // those entries are left out.
        for (directory in context!!.getExternalFilesDirs(androidType)) {
            if (directory != null) {
                paths.add(directory.absolutePath)
            }
        }
        return paths
    }

    /**
     * Both loaders need a non-null context, so this throws before attachment unless a
     * context-taking constructor was used.
     */
    override fun createLoader(configuration: LoaderRegistry): Loader<*, *> {
        return when (kind) {
            0 -> MediaStoreImageThumbLoader(context!!)
            else -> MediaStoreVideoThumbLoader(context!!)
        }
    }

    /** The context the plugin works in (the value it supplies). */
    override fun load(): Any? = context
}
