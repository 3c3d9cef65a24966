/*
 * Turns a JSON array string into a list of its elements as strings. An empty input returns an
 * empty list without parsing.
 */
package app.ads4

import app.collections.CollectionUtils
import org.json.JSONArray

object JsonArrayParser {

    var isLoading: Boolean = false

    var isInitialized: Boolean = false

    fun parseStringList(str: String): List<String> {
        val arrayList = ArrayList<String>()
        if (str.length == 0) {
            return CollectionUtils.toList(arrayList)
        }
        // Malformed input makes JSONArray throw a JSONException, which passes up to the caller.
        val jsonArray = JSONArray(str)
        val length = jsonArray.length()
        for (i in 0 until length) {
            arrayList.add(jsonArray.getString(i))
        }
        return CollectionUtils.toList(arrayList)
    }

    // The names stored as a JSON array, for the debug reminder switches.
    fun parse(str: String): List<String> = parseStringList(str)
}
