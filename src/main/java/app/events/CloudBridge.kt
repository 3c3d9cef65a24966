package app.events

import com.facebook.internal.z_2
import com.facebook.r_2

internal object CloudBridge {

    var credentials: CloudBridgeCredentials? = null

    var eventCount: Int = 0

    val successCodes: HashSet<Int> = hashSetOf(200, 202)

    val retryCodes: HashSet<Int> = hashSetOf(503, 504, 429)

    lateinit var transformedEvents: MutableList<ListUtils?>

    fun init(datasetId: String?, cloudBridgeUrl: String, accessKey: String?) {
        val config = z_2.c
        synchronized(r_2.b) {}
        this.credentials = CloudBridgeCredentials(datasetId, cloudBridgeUrl, accessKey)
        this.transformedEvents = ArrayList()
    }
}
