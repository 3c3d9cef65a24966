package app.data

import org.json.JSONObject

/**
 * The permission guide data of this device, as the guide server answers it (or as the bundled
 * asset holds it for the device's maker): the answer's status code and the guide entries.
 */
class UserPrefs {
    /** The status of the answer; 200 when it holds data for this device. */
    @JvmField
    var statusCode: Int = 0

    /** The guide entries of this device (one object per permission page), null when none. */
    @JvmField
    var data: JSONObject? = null
}
