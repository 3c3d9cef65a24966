package upload

import app.callback.EventStore
import app.callbacks.EventUploader
import javax.inject.Provider

/**
 * Provides the uploader of the stored events. Its parts are set one by one; the uploader is built
 * from the event store and the store of drop counts ([metricsProvider]).
 */
class UploaderFactory : Provider<Any?> {
    var contextFactory: Provider<*>? = null
    var contextBoundProvider: Provider<*>? = null
    var storeProvider: Provider<*>? = null
    var scheduler: Provider<*>? = null
    var sharedProvider: Provider<*>? = null
    var guardProvider: Provider<*>? = null
    var metricsProvider: Provider<*>? = null

    override fun get(): Any? =
        EventUploader(storeProvider!!.get() as EventStore, metricsProvider!!.get() as EventStore)
}
