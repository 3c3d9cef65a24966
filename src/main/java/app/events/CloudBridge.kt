package app.events


internal object CloudBridge {

    var credentials: CloudBridgeCredentials? = null

    var eventCount: Int = 0

    val successCodes: HashSet<Int> = hashSetOf(200, 202)

    val retryCodes: HashSet<Int> = hashSetOf(503, 504, 429)

    lateinit var transformedEvents: MutableList<Map<String, Any>>

    fun init(datasetId: String?, cloudBridgeUrl: String, accessKey: String?) {
        val config = com.facebook.LoggingBehavior.APP_EVENTS
        com.facebook.FacebookSdk.isLoggingBehaviorEnabled(config)
        this.credentials = CloudBridgeCredentials(datasetId, cloudBridgeUrl, accessKey)
        this.transformedEvents = ArrayList()
    }

    /** The response codes after which the sent events are done with. */
    val excludedIds: HashSet<Int>
        get() = successCodes

    /** The response codes after which the sent events are queued again. */
    val includedIds: HashSet<Int>
        get() = retryCodes

    /** How many times in a row the events were queued again. */
    var resetCounter: Int
        get() = eventCount
        set(value) { eventCount = value }

    /** The events waiting to be sent. */
    fun interactionHistory(): MutableList<Map<String, Any>> = transformedEvents
}
