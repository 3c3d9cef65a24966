/*
 * Persists FCMessage lists as JSON in ReminderPrefs and compares them. fcMessages holds the queue
 * that saveMessage rewrites with only future entries. lastNotification holds a separate snapshot
 * set by saveTokenAndData. isNotificationChanged compares the future entries of the queue with the
 * future entries of that snapshot.
 */
package com.android.utils.reminder.fcm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import reminder.ReminderPrefs

object FCMDataManager
{

    var reminderEnabled: Boolean = false

    fun loadMessages(): List<FCMessage>
    {
        val data: String = ReminderPrefs.fcMessages
        if(data.isEmpty()){
            return listOf()
        }
        val list: List<FCMessage> = Gson().fromJson(data,
            object : TypeToken<List<FCMessage>>() {}.getType())
        return list
    }

    fun saveMessage(message: FCMessage)
    {
        // A message with the same id replaces the stored one, and past entries are dropped. For
        // example, stored ids 1 (future) and 2 (past) plus a new id 1 leave only the new id 1.
        val newList: MutableList<FCMessage> = ArrayList()
        val oldList = loadMessages()
        val keptList: MutableList<FCMessage> = ArrayList()
        for(item in oldList){
            if(item.pushTime > System.currentTimeMillis() && item.id != message.id){
                keptList.add(item)
            }
        }
        newList.addAll(keptList)
        if(message.pushTime > System.currentTimeMillis()){
            newList.add(message)
        }
        // When nothing remains, the old JSON stays in place, so stale entries remain stored until
        // the next non-empty save.
        if(newList.isNotEmpty()){
            val json = Gson().toJson(newList)
            ReminderPrefs.fcMessages = json
        }
    }

    fun saveTokenAndData(token: String, json: String)
    {
        ReminderPrefs.fcmToken = token
        ReminderPrefs.lastNotification = json
    }

    fun isNotificationChanged(): Boolean
    {
        val remote = getFutureMessages()
        if(remote.isEmpty()){
            return false
        }
        val json: String = ReminderPrefs.lastNotification
        val local: List<FCMessage> = if(json.isEmpty()){
            listOf()
        }else{
            Gson().fromJson(json, object : TypeToken<List<FCMessage>>() {}.getType())
        }

        val time = System.currentTimeMillis()
        val list: MutableList<FCMessage> = ArrayList()
        for(item in local){
            if(item.pushTime > time){
                list.add(item)
            }
        }
        // Future queued entries with no future snapshot entries count as a change.
        if(list.isEmpty()){
            return true
        }
        if(remote.size != list.size){
            return true
        }
        // Ids are compared position by position, so the same ids in a different order still count
        // as changed.
        for((index, item) in remote.withIndex()){
            if(item.id != list[index].id){
                return true
            }
        }
        return false
    }

    fun getFutureMessages(): List<FCMessage>
    {
        val time = System.currentTimeMillis()
        val list = ArrayList<FCMessage>()
        for(item in loadMessages()){
            if(item.pushTime > time){
                list.add(item)
            }
        }
        return list
    }
}
