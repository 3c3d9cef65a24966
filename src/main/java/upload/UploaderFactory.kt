package upload

import app.callback.EventStore
import app.callbacks.EventUploader
import inject.InstanceProvider

/**
 * Provides the uploader of the stored events. Its parts are set one by one; the uploader is built
 * from the event store and the store of drop counts ([metricsProvider]).
 */
class UploaderFactory : InstanceProvider {
    var contextFactory: InstanceProvider? = null
    var contextBoundProvider: InstanceProvider? = null
    var storeProvider: InstanceProvider? = null
    var scheduler: InstanceProvider? = null
    var sharedProvider: InstanceProvider? = null
    var guardProvider: InstanceProvider? = null
    var metricsProvider: InstanceProvider? = null

    override fun get(): Any? =
        EventUploader(storeProvider!!.get() as EventStore, metricsProvider!!.get() as EventStore)
}
