/*
 * Holds the dataset id, URL and access key that CloudBridge.init keeps; id and key may be null.
 */
package app.events

data class CloudBridgeCredentials(val datasetId: String?, val cloudBridgeUrl: String, val accessKey: String?) {
    override fun toString(): String {
        return "CloudBridgeCredentials(datasetID=$datasetId, cloudBridgeURL=$cloudBridgeUrl, accessKey=$accessKey)"
    }
}
