package app.model

import android.net.Uri

/**
 * What the permission server is told about the device and the app when it is asked for the
 * permission pages: the text is the request path with each value as a query parameter.
 */
class FullScreenCallback {
    @JvmField var appPackage: String? = null
    @JvmField var tag: String? = null
    @JvmField var homePackage: String? = null
    @JvmField var locale: String? = null
    @JvmField var sdkVersion: String? = null
    @JvmField var manufacturer: String? = null
    @JvmField var device: String? = null
    @JvmField var appVersion: String? = null

    override fun toString(): String {
        val builder = Uri.Builder()
        val values = linkedMapOf(
            "appPackage" to appPackage,
            "tag" to tag,
            "homePackage" to homePackage,
            "locale" to locale,
            "sdkVersion" to sdkVersion,
            "manufacturer" to manufacturer,
            "device" to device,
            "appVersion" to appVersion,
        )
        for ((key, value) in values) {
            if (value != null) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }
}
