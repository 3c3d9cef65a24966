package app.fcm

import org.json.JSONObject

/** One reminder alarm as it is sent for push delivery. */
data class AlarmEntry(val reminderId: Int, val fireTime: Long, val type: String) {
    fun toJson(): JSONObject = JSONObject()
        .put("reminderId", reminderId)
        .put("fireTime", fireTime)
        .put("type", type)

    companion object {
        fun fromJson(json: JSONObject): AlarmEntry =
            AlarmEntry(json.optInt("reminderId", -1), json.optLong("fireTime", 0L), json.optString("type", ""))
    }
}
