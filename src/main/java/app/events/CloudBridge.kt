package app.events


internal object CloudBridge {

    var credentials: CloudBridgeCredentials? = null

    var eventCount: Int = 0

    val successCodes: HashSet<Int> = hashSetOf(200, 202)

    val retryCodes: HashSet<Int> = hashSetOf(503, 504, 429)

    lateinit var transformedEvents: MutableList<ListUtils?>

    fun init(datasetId: String?, cloudBridgeUrl: String, accessKey: String?) {
        val config = com.facebook.LoggingBehavior.APP_EVENTS
        com.facebook.FacebookSdk.isLoggingBehaviorEnabled(config)
        this.credentials = CloudBridgeCredentials(datasetId, cloudBridgeUrl, accessKey)
        this.transformedEvents = ArrayList()
    }
}
