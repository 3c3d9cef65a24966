/*
 * Keeps a most-recent-first list of drink entries, stored as a JSON array in
 * AppPreferences.lastMessage and mirrored in recentCache. loadRecent parses that JSON into the
 * cache only while the cache is empty. addRecent edits a copy of the list, and saveRecent writes
 * the JSON and replaces the cache contents.
 */
package app.water

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

object RecentDrinks {
    /**
     * Shared in-memory copy; loadRecent returns this same list object, so a caller holding it sees
     * later saveRecent changes.
     */
    val recentCache = ArrayList<RecentType>()

    @JvmStatic
    fun addRecent(recent: RecentType) {
        try {
            val entries = loadRecent()
            val mutableList = entries.toMutableList()
            // An entry matches only on both capacity and drinksId; a match is moved to the front
            // with number incremented instead of being added twice.
            val index = mutableList.indexOfFirst {
                it.capacity == recent.capacity &&
                        it.drinksId == recent.drinksId
            }
            if (index != -1) {
                val existing = mutableList.removeAt(index)
                existing.number += 1
                mutableList.add(0, existing)
            } else {
                mutableList.add(0, recent)
                // The cap of 10 is applied only when a new entry is added; moving a match leaves
                // the size unchanged.
                if (mutableList.size > 10) {
                    mutableList.removeAt(mutableList.size - 1)
                }
            }
            saveRecent(mutableList)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun loadRecent(): ArrayList<RecentType> {
        if (recentCache.isEmpty()) {
            val json = AppPreferences.lastMessage
            // Blank JSON returns the still-empty cache without parsing.
            if (json.isBlank()) {
                return recentCache
            }
            try {
                val gson = GsonBuilder().create()
                val element = JsonParser.parseString(json)
                if (element !is JsonArray) {
                    throw IllegalStateException("Not a JSON Array: $element")
                }
                val iterator = element.iterator()
                while (iterator.hasNext()) {
                    val obj = gson.fromJson(iterator.next(), RecentType::class.java)
                    // Entries with a non-positive drinksId or capacity are dropped; if every entry
                    // is dropped, the cache stays empty and the JSON is parsed again on the next
                    // call.
                    if (obj.drinksId > 0 && obj.capacity > 0L) {
                        recentCache.add(obj)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return recentCache
    }

    fun saveRecent(entries: MutableList<RecentType>) {
        val json = GsonBuilder().create().toJson(entries)
        AppPreferences.lastMessage = json
        // The cache is replaced, not merged, so it holds exactly the list just written.
        recentCache.clear()
        recentCache.addAll(entries)
    }
}
