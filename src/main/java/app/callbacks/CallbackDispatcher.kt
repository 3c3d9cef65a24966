/*
 * Implements many unrelated callbacks in one class, each instance fixed by the constructor triple
 * of kind, target and extra. Each interface method casts target and extra to the types its role
 * needs, and methods serving several roles switch on kind to pick a branch. The roles include
 * Remote Config task continuations, batch loading of stored transport events with their metadata,
 * ad loading and paid-event reporting, number picker updates, resolving a picked feedback
 * attachment, and creating components. Callers must pair each kind with the matching target and
 * extra, since a mismatch throws ClassCastException at the first cast.
 */
package app.callbacks

import android.animation.Animator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import app.ads2.AdListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.fb.FeedbackProvider
import com.google.firebase.FirebaseCommonRegistrar
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.ads2.NativeAdManager
import app.ads2.NativeAdManager2
import app.ads4.AppOpenAdLoader
import app.ads4.FallbackAdUnit
import app.binding2.PickerBinding
import app.binding2.SettingsBinding
import app.bridge.BridgeHandler
import app.bridge.ComponentSpec
import app.callback.ComponentRegistry
import app.callback.EventStore
import app.callback.MetadataEntry
import app.helper.PaidEventListener
import app.callback.StoredEvent
import app.cancel.CancelListener
import app.collection.KeyMap
import app.component.ComponentBuilder
import app.config.ConfigCache
import app.config.ConfigMetadata
import app.config.ConfigValues
import app.config.FetchHandler
import app.config.RealtimeClient
import app.core.ActivityLayoutListener
import app.core.EventTracker
import reporting.ErrorReporter
import app.dialog.AmountPickerDialog
import app.dialog.NumberPickerDialog
import app.errors.ServerException
import app.errors.ThrottledException
import app.files.FileListener
import app.filetask.FileSource
import app.filetask.SlaveTask
import app.guard.LockedSection
import app.info.LibraryInfo
import app.util4.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as ItemsAdapter
import app.metrics.DropReason
import app.monitor.FeatureMonitor
import app.picker.PickerListener
import app.platform.InfoExtractor
import app.platform.PendingRequests
import app.priority.PriorityLevel
import app.provider.ProviderHandler
import app.provider.ProviderRef
import app.result.ResultCallback
import app.shield.CrashShield
import app.tasks.StringRunnable
import app.transport.TransportKey
import app.ui.tasks.FeedbackCallback
import app.ui3.NestedListProvider
import app.util.AppUtils

/**
 * Kinds tested explicitly are 0, 5, 6, 9, 13, 14, 16 and 17; any other kind falls to the else
 * branch of whichever switching method is called.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : LockedSection,
    ComponentRegistry,
    ItemClickListener,
    OnPaidEventListener,
    NativeAd.OnNativeAdLoadedListener,
    PickerListener,
    FileListener,
    Continuation<Any?, Any?>,
    BridgeHandler,
    SuccessContinuation<Any?, Any?>,
    ResultCallback,
    CancelListener,
    ProviderHandler {

    /**
     * Ignores its argument; stores a completed task holding the config from extra as the cache's
     * cachedTask, under the cache's own monitor, and returns a second completed task with the same
     * config so the chain keeps the value.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = target as ConfigCache
        val config = extra as ConfigValues
        synchronized(cache) { cache.cachedTask = Tasks.forResult(config) }
        return Tasks.forResult<Any?>(config)
    }

    override fun then(task: Task<Any?>): Any? {
        // Continuation entry point; every branch receives the already-finished task.
        return when (kind) {
            // Removes this key from the pending map under the requests lock, so a later request
            // for the same key is not matched to this finished one; the task is passed on
            // unchanged.
            13 -> {
                val requests = target as PendingRequests
                val key = extra as String
                synchronized(requests) {
                    (requests.pending as KeyMap).remove(key)
                }
                task
            }
            // Persists the outcome of the fetch, then passes the same task through.
            16 -> {
                recordFetchStatus(task)
                task
            }
            // Result is whatever FetchHandler.fetch returns for the finished task, 0L and the
            // header map taken from extra.
            17 -> {
                val customHeaders = extra as HashMap<*, *>
                (target as FetchHandler).fetch(task, 0L, customHeaders)
            }
            else -> {
                val client = target as RealtimeClient
                val connectionTask = extra as Task<*>
                // Acts as a boolean; cleared only when a response code was read and isRetryable
                // rejects it.
                var retryable = 1
                var connection: HttpURLConnection? = null
                var fetchResponse: Int? = null
                var throwable: Throwable? = null
                try {
                    // A failed open is rethrown as IOException so it joins the log-and-retry path
                    // below.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // The connecting flag is set before the response code is read and cleared
                    // again on both exit paths.
                    synchronized(client) { client.connecting = true }
                    connection = connectionTask.result as HttpURLConnection
                    val responseCode = connection.responseCode
                    fetchResponse = responseCode
                    // Only a 200 resets retriesLeft to 8 and clears the backoff before the
                    // connection is handed to a listener; the retry logic below still runs after
                    // listen() returns.
                    if (responseCode == 200) {
                        synchronized(client) { client.retriesLeft = 8 }
                        client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF)
                        client.createListener(connection).listen()
                    }
                } catch (e: IOException) {
                    val message = "Exception connecting to real-time RC backend. Retrying the connection..."
                    Log.d("FirebaseRemoteConfig", message, e)
                } catch (th: Throwable) {
                    throwable = th
                }
                if (throwable != null) {
                    RealtimeClient.closeConnection(connection)
                    synchronized(client) { client.connecting = false }
                    // Example: if the code was read and isRetryable rejects it, no failure time is
                    // recorded and, unless the code was 200, an error is reported instead of
                    // retrying.
                    if (fetchResponse != null && !RealtimeClient.isRetryable(fetchResponse)) {
                        retryable = 0
                    }
                    if (retryable != 0) {
                        val currentTimeMillis = System.currentTimeMillis()
                        client.recordFailure(Date(currentTimeMillis))
                    }
                    // A 200 reschedules even when the code is not retryable.
                    if (retryable != 0 || fetchResponse == 200) {
                        client.scheduleRetry()
                    } else {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            fetchResponse
                        )
                        // For 403 the reason comes from the connection's error stream; otherwise
                        // it is the formatted message carrying the status code.
                        val errorReason = if (fetchResponse == 403) {
                            RealtimeClient.readErrorMessage(connection!!.errorStream)
                        } else {
                            message
                        }
                        client.reportError(ServerException(fetchResponse!!, errorReason, 0))
                    }
                    throw throwable
                }
                // Normal path: same steps as above, but the chain ends with a completed null task
                // instead of throwing.
                RealtimeClient.closeConnection(connection)
                synchronized(client) { client.connecting = false }
                // With fetchResponse null, as after an IOException, retryable stays 1 and a
                // failure time is recorded.
                if (fetchResponse != null && !RealtimeClient.isRetryable(fetchResponse)) {
                    retryable = 0
                }
                if (retryable != 0) {
                    val currentTimeMillis = System.currentTimeMillis()
                    client.recordFailure(Date(currentTimeMillis))
                }
                // Example: a 200 followed by listen() returning schedules another connection
                // attempt.
                if (retryable != 0 || fetchResponse == 200) {
                    client.scheduleRetry()
                    Tasks.forResult<Any?>(null)
                } else {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        fetchResponse
                    )
                    val errorReason = if (fetchResponse == 403) {
                        RealtimeClient.readErrorMessage(connection!!.errorStream)
                    } else {
                        message
                    }
                    client.reportError(ServerException(fetchResponse!!, errorReason, 0))
                    Tasks.forResult<Any?>(null)
                }
            }
        }
    }

    /**
     * Writes the fetch outcome to the metadata preferences under metadata.lock: success stores -1
     * plus the time from extra, ThrottledException stores 2, any other exception stores 1. A
     * failed task with no exception writes nothing. apply() writes the preferences asynchronously.
     */
    private fun recordFetchStatus(task: Task<*>): Task<*> {
        val responseMetaData = target as FetchHandler
        val dateToCheck = extra as Date
        // Only success updates last_fetch_time_in_millis; failures change only the status.
        if (task.isSuccessful) {
            val metadata = responseMetaData.metadata
            synchronized(metadata.lock!!) {
                metadata.preferences!!.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", dateToCheck.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is ThrottledException) {
                    val metadata = responseMetaData.metadata
                    synchronized(metadata.lock!!) {
                        metadata.preferences!!.edit()
                            .putInt("last_fetch_status", 2)
                            .apply()
                    }
                } else {
                    val metadata = responseMetaData.metadata
                    synchronized(metadata.lock!!) {
                        metadata.preferences!!.edit()
                            .putInt("last_fetch_status", 1)
                            .apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * Source and file are stored before onReady runs so the runnable sees both; a null onReady
     * means nothing runs.
     */
    override fun onFileReady(file: File) {
        val task = target as SlaveTask
        task.source = extra as FileSource
        task.file = file
        task.onReady?.run()
    }

    /**
     * Loads up to batchSize events, first for the key's own priority, then tops up from each other
     * priority in PriorityLevel order, and finally attaches each event's stored metadata. Returns
     * the same list, with events rebuilt in place.
     */
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val jobInfoCriteria = (target as EventStore).config
        val queryBuilder = jobInfoCriteria.batchSize
        val initialEvent = extra as TransportKey
        val events = (target as EventStore).loadEvents(database, initialEvent, queryBuilder)
        // Example: batchSize 20 and 15 events at the key's priority; the next priority is asked
        // for 5, and if 5 come back the remaining count is 0 and the loop stops.
        for (priority in PriorityLevel.values()) {
            if (priority != initialEvent.priority) {
                // Recomputed on each pass because events grows as each priority is added.
                val remainingEventsSlots = jobInfoCriteria.batchSize - events.size
                if (remainingEventsSlots <= 0) {
                    break
                } else {
                    events.addAll(
                        (target as EventStore).loadEvents(database, initialEvent.withPriority(priority), remainingEventsSlots)
                    )
                }
            }
        }
        val eventsMetaDataMap: MutableMap<Long, MutableSet<MetadataEntry>> = HashMap()
        // Builds a clause such as event_id IN (4,7,9), with commas only between ids.
        val queryEventMetaData = StringBuilder("event_id IN (")
        for (index in events.indices) {
            queryEventMetaData.append((events[index] as StoredEvent).id)
            if (index < events.size - 1) {
                queryEventMetaData.append(',')
            }
        }
        queryEventMetaData.append(')')
        val metaDataCursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            queryEventMetaData.toString(),
            null,
            null,
            null,
            null
        )
        try {
            // Groups metadata rows by event id, creating the set the first time an id is seen.
            while (metaDataCursor.moveToNext()) {
                val eventId = metaDataCursor.getLong(0)
                var eventMetaData = eventsMetaDataMap[eventId]
                if (eventMetaData == null) {
                    eventMetaData = HashSet()
                    eventsMetaDataMap[eventId] = eventMetaData
                }
                eventMetaData.add(MetadataEntry(metaDataCursor.getString(1), metaDataCursor.getString(2)))
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            metaDataCursor.close()
        }
        // A list iterator lets set() replace entries in place, keeping the order and size of the
        // batch.
        val it = events.listIterator()
        while (it.hasNext()) {
            val event = it.next() as StoredEvent
            // Events without metadata rows are left as loaded.
            if (!eventsMetaDataMap.containsKey(event.id)) {
                continue
            }
            val builderEvent = event.record.toBuilder()
            val eventId = event.id
            val eventMetaDataSet = eventsMetaDataMap[eventId]
            for (metaDateEntry in eventMetaDataSet!!) {
                builderEvent.addMetadata(metaDateEntry.key, metaDateEntry.value)
            }
            val finalEvent = builderEvent.build()
            // Same id and key, with a record rebuilt to include the metadata.
            it.set(StoredEvent(eventId, event.key, finalEvent))
        }
        return events
    }

    /**
     * Ends the animator, then logs the cancellation only when verbose logging (level 2) is enabled
     * for the FragmentManager tag.
     */
    override fun onCancel() {
        val fragmentOperation = extra
        (target as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $fragmentOperation has been canceled.")
        }
    }

    override fun onValueChanged(view: NumberPickerView, oldValue: Int, newValue: Int) {
        // Kind 9 drives the number picker dialog; any other kind drives the amount picker.
        when (kind) {
            9 -> {
                val binding = target as PickerBinding
                val result = extra as NumberPickerDialog
                try {
                    // newValue indexes the dialog's string array; the chosen label is then
                    // formatted into both text views.
                    result.value = (result.values.value as Array<String>)[newValue]
                    val tvMessage = binding.subtitleView as TextView
                    val string = result.context.getString(2131886082, result.value)
                    tvMessage.text = string
                    (binding.idView as TextView).text = result.context.getString(2131886860, result.value)
                } catch (throwable: Throwable) {
                    ErrorReporter.report(throwable)
                }
                return
            }
            else -> {
                // selected is updated on every change, even when the divider picker is left alone.
                val amountPickerDialog = target as AmountPickerDialog
                amountPickerDialog.selected = newValue
                val binding = extra as SettingsBinding
                // Moving onto 0 passes amountLabelsFromOne to the divider and shifts its index
                // down by one, clamped to the last label. Example: divider at 3 with 5 labels
                // gives index 2 and couponInfo 3.
                if (newValue == 0) {
                    var value = (binding.divider as NumberPickerView).value
                    if (value > 0) {
                        value--
                    }
                    val pickerView = binding.divider as NumberPickerView
                    val selectedTimeOld = amountPickerDialog.amountLabelsFromOne
                    pickerView.o(selectedTimeOld)
                    if (value > selectedTimeOld!!.size - 1) {
                        value = selectedTimeOld.size - 1
                    }
                    pickerView.setValue(value)
                    amountPickerDialog.couponInfo = pickerView.value + 1
                } else if (oldValue == 0) {
                    val vals = (binding.divider as NumberPickerView).value + 1
                    val selectedTimeNew = amountPickerDialog.amountLabels
                    val pickerView = binding.divider as NumberPickerView
                    pickerView.o(selectedTimeNew)
                    pickerView.setValue(vals)
                    amountPickerDialog.couponInfo = pickerView.value
                } else return
            }
        }
    }

    /**
     * Opens the detail screen for the clicked bean, then logs two events chosen by the holder's
     * layoutPosition, 0 to 4, with the 1-based item position built into the second name; other
     * positions log nothing.
     */
    override fun onItemClick(adapter: ItemsAdapter<*, *>, view: View, position: Int) {
        val provider = target as NestedListProvider
        val context = provider.context()
        val bean = adapter.data[position] as InsightBean
        AppHelper.openInsightDetail(context, bean)
        val layoutPosition = (extra as BaseViewHolder).layoutPosition
        if (layoutPosition == 0) {
            EventTracker.log(provider.context(), AppUtils.decode("", ""))
            EventTracker.log(
                provider.context(),
                AppUtils.decode("", "") + (position + 1) + AppUtils.decode("", "")
            )
        } else if (layoutPosition == 1) {
            EventTracker.log(provider.context(), AppUtils.decode("", ""))
            EventTracker.log(
                provider.context(),
                AppUtils.decode("", "") + (position + 1) + AppUtils.decode("", "")
            )
        } else if (layoutPosition == 2) {
            EventTracker.log(provider.context(), AppUtils.decode("", ""))
            EventTracker.log(
                provider.context(),
                AppUtils.decode("", "") + (position + 1) + AppUtils.decode("", "")
            )
        } else if (layoutPosition == 3) {
            EventTracker.log(provider.context(), AppUtils.decode("", ""))
            EventTracker.log(
                provider.context(),
                AppUtils.decode("", "") + (position + 1) + AppUtils.decode("", "")
            )
        } else if (layoutPosition == 4) {
            EventTracker.log(provider.context(), AppUtils.decode("", ""))
            EventTracker.log(
                provider.context(),
                AppUtils.decode("", "") + (position + 1) + AppUtils.decode("", "")
            )
        }
    }

    /**
     * Turns a picked Uri into a file path for feedback; the callback runs only when a path was
     * found, so a null Uri or a video produces no call.
     */
    override fun onResult(result: Any?) {
        val uri = result as Uri?
        val activity = target as FeedbackActivity
        val feedBackCallBack = extra as FeedbackCallback
        FeedbackProvider.g
        var stream: InputStream? = null
        var resultPath: String? = null
        // Video is detected from the resolver's MIME type, falling back to the type implied by the
        // Uri's extension.
        if (uri != null) {
            val contentResolver = activity.contentResolver
            val type = contentResolver.getType(uri)
            val isVideo: Boolean
            if (type != null) {
                isVideo = type.startsWith("video/", false)
            } else {
                val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                if (fileExtensionFromUrl != null) {
                    val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtensionFromUrl)
                    isVideo = if (mimeTypeFromExtension != null) {
                        mimeTypeFromExtension.startsWith("video/", false)
                    } else {
                        false
                    }
                } else {
                    isVideo = false
                }
            }
            if (!isVideo) {
                // Content with an authority is copied to a cache file whose suffix is .gif for
                // image/gif and .jpg otherwise.
                if (uri.authority != null) {
                    try {
                        val suffix = if (activity.contentResolver.getType(uri) == "image/gif") ".gif" else ".jpg"
                        stream = activity.contentResolver.openInputStream(uri)
                        val file = UriFiles.copyToCache(activity, stream, suffix)
                        if (file != null) {
                            resultPath = file.path
                        }
                    } catch (e: Exception) {
                        // ignored; the path is resolved from the uri below
                    } finally {
                        // The input stream is closed whether or not the copy succeeded.
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Falls back to resolving a path straight from the Uri when the copy produced no
                // path or an empty one.
                if (resultPath == null || resultPath.length == 0) {
                    try {
                        resultPath = UriFiles.pathOf(activity, uri)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        if (resultPath != null) {
            feedBackCallBack.invoke(File(resultPath))
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Kind 5 reports an interstitial and any other kind an app-open ad; both pass the ad unit
        // id and the mediation adapter class name.
        when (kind) {
            5 -> {
                val context = target as Context
                FallbackAdUnit.logPaidEvent(
                    context,
                    adValue,
                    FallbackAdUnit.adUnitId(context),
                    (extra as InterstitialAd).responseInfo.mediationAdapterClassName,
                    "INTERSTITIAL"
                )
                return
            }
            else -> {
                val context = target as Context
                AppOpenAdLoader.logPaidEvent(
                    context,
                    adValue,
                    AppOpenAdLoader.adUnitId(context),
                    (extra as AppOpenAd).responseInfo.mediationAdapterClassName,
                    "OPEN"
                )
                return
            }
        }
    }

    /**
     * Kind 0 deletes sent events; any other kind records dropped-event counts.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val dbHelper = (target as EventUploader).store as EventStore
                val sendingEvents = extra as Iterable<*>
                // An empty batch skips the DELETE entirely.
                if (sendingEvents.iterator().hasNext()) {
                    // One statement removes every sent event by id.
                    val queryDeleteEvents = "DELETE FROM events WHERE _id in " + EventStore.toIdList(sendingEvents)
                    dbHelper.database().compileStatement(queryDeleteEvents).execute()
                }
                return null
            }
            else -> {
                val analyticsConnector = target as EventUploader
                // Each map entry is a name mapped to an Int count, recorded as dropped with
                // INVALID_PAYLOD as the reason.
                for (analyticsConnectorEvent in (extra as HashMap<Any, Any>).entries) {
                    val conditionInstanceId = analyticsConnectorEvent.value as Int
                    val value = conditionInstanceId.toLong()
                    val varianIdState = DropReason.INVALID_PAYLOD
                    val clearAnalyticsEvent = analyticsConnectorEvent.key as String
                    val clearTriggerEventDb = analyticsConnector.metricsStore as EventStore
                    clearTriggerEventDb.recordDropped(value, varianIdState, clearAnalyticsEvent)
                }
                return null
            }
        }
    }

    /**
     * Forwards the provider to target first, then to extra.
     */
    override fun handle(provider: ProviderRef) {
        (target as ProviderHandler).handle(provider)
        (extra as ProviderHandler).handle(provider)
    }

    /**
     * Publishes the inset to SoftKeyboard.bottomInset before registering the listener, then
     * registers the listener on the frame's tree observer and keeps it on the view under tag key
     * -8.
     */
    fun attachLayoutListener(value: Int) {
        app.core.SoftKeyboard.bottomInset = value
        val view: View = target as FrameLayout
        val viewTreeObserver = view.viewTreeObserver
        val listener = extra as ActivityLayoutListener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        view.setTag(-8, listener)
    }

    /**
     * Starts the monitor at most once, and only when the fetched settings enable codeless events
     * and the SDK reports codeless setup enabled. Each step is skipped for a class CrashShield
     * marks as crashing, and errors are routed to CrashShield.handle.
     */
    fun maybeStart() {
        val key = extra as String?
        if (!CrashShield.isCrashing(FeatureMonitor::class.java)) {
            val settings = target as com.facebook.internal.FetchedAppSettings?
            try {
                var enabled = false
                // Null settings count as disabled.
                val settingsEnabled = settings != null && settings.codelessEventsEnabled
                if (!CrashShield.isCrashing(com.facebook.FacebookSdk::class.java)) {
                    try {
                        enabled = com.facebook.FacebookSdk.getCodelessSetupEnabled()
                    } catch (e: Throwable) {
                        CrashShield.handle(com.facebook.FacebookSdk::class.java, e)
                    }
                }
                if (settingsEnabled && enabled) {
                    val monitor = FeatureMonitor.instance
                    if (!CrashShield.isCrashing(monitor)) {
                        try {
                            // The started flag makes every later call a no-op once it has been
                            // set.
                            if (!FeatureMonitor.started) {
                                FeatureMonitor.started = true
                                // The work runs on the SDK executor, not on the caller's thread.
                                com.facebook.FacebookSdk.getExecutor().execute(StringRunnable(key, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(monitor, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handle(FeatureMonitor::class.java, e)
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // The two kinds swap roles: kind 6 takes the context from target and the manager from
        // extra, while the other kind does the reverse.
        when (kind) {
            6 -> {
                val logTag = extra as NativeAdManager
                logTag.getTag() + " onAdLoaded"
                // Clears the loading flag and stores the ad before any listener call, so the
                // listener sees the loaded state.
                logTag.loading = false
                val loadedAd = ad as NativeAd
                logTag.nativeAd = loadedAd
                val listener = logTag.listener as AdListener?
                val context = target as Context
                listener?.w(context)
                // Paid events from this ad are reported through PaidEventListener with code 4 here
                // and 5 in the other branch.
                ad.setOnPaidEventListener(PaidEventListener(logTag, context, loadedAd, 4))
                return
            }
            else -> {
                val basefrag = target as NativeAdManager2
                basefrag.loading = false
                basefrag.getTag() + "onNativeAdLoaded forNativeAd"
                val loadedAd = ad as NativeAd
                basefrag.nativeAd = loadedAd
                val listener = basefrag.listener as AdListener?
                val context = extra as Context
                listener?.w(context)
                ad.setOnPaidEventListener(PaidEventListener(basefrag, context, loadedAd, 5))
                return
            }
        }
    }

    /**
     * Kind 14 builds a LibraryInfo named by target; any other kind builds a component inside a
     * trace section named by target.
     */
    override fun create(container: ComponentBuilder): Any? {
        when (kind) {
            14 -> {
                var str: String
                var str2: String
                val context = container.get(Context::class.java) as Context
                val strArr = (extra as InfoExtractor).type
                // Type 4 yields the target SDK, 5 the minimum SDK, 6 a form-factor label and any
                // other type the installer package name; each yields "" when unavailable.
                when (strArr) {
                    4 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        if (applicationInfo != null) {
                            str = applicationInfo.targetSdkVersion.toString()
                        } else {
                            str = ""
                        }
                        str2 = str
                    }
                    5 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        if (applicationInfo != null) {
                            str = applicationInfo.minSdkVersion.toString()
                        } else {
                            str = ""
                        }
                        str2 = str
                    }
                    6 -> {
                        // Checks run in order, so a device reporting several features gets the
                        // first match, tv before watch.
                        str2 = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        str = ""
                        val packageName = context.packageName
                        val packageManager = context.packageManager
                        val installerPackageName = packageManager.getInstallerPackageName(packageName)
                        if (installerPackageName != null) {
                            // Slashes become underscores, so com.x/y becomes com.x_y.
                            str = installerPackageName.replace('/', '_')
                        }
                        str2 = str
                    }
                }
                return LibraryInfo(target as String, str2)
            }
            else -> {
                val sectionName = target as String
                val spec = extra as ComponentSpec
                // endSection sits in finally so the trace section is closed even when the factory
                // throws.
                try {
                    Trace.beginSection(sectionName)
                    return spec.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
