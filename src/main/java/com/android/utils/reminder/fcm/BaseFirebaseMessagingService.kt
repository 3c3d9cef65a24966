/*
 * Receives push data, stores any non-empty new token and routes incoming data messages. An eventid
 * of 1100 calls refreshReminder and stops there. A postdata JSON array is parsed into FCMessage
 * objects and passed to handleFcMessages. Both hooks are empty here, so subclasses supply the
 * behaviour.
 */
package com.android.utils.reminder.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import reminder.ReminderPrefs

open class BaseFirebaseMessagingService : FirebaseMessagingService()
{

    override fun onNewToken(newToken: String)
    {
        if(newToken.isNotEmpty()){
            ReminderPrefs.fcmToken = newToken
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        val data = remoteMessage.data
        Log.e("fcm", "onMessageReceived: $data")
        // An empty payload carries neither key, so nothing is dispatched.
        if(data.isEmpty()){
            return
        }
        if(data.containsKey("eventid")){
            val eventId = data["eventid"]
            // This branch returns early, so a message that carries both keys never reaches the
            // postdata handling.
            if(eventId == "1100"){
                //day change
                refreshReminder()
                Log.e("fcm", "daychange - refresh reminder")
                return
            }
        }
        if(data.containsKey("postdata")){
            //fcm message
            val postData = data["postdata"]
            Log.e("fcm", "postdata == {$postData}")
            // The TypeToken keeps the List element type for Gson, and a malformed postdata string
            // makes fromJson throw here.
            val list: List<FCMessage> = Gson().fromJson(postData,
                object : TypeToken<List<FCMessage>>() {}.getType())
            handleFcMessages(list)
        }
    }

    open fun handleFcMessages(list: List<FCMessage>)
    {

    }

    open fun refreshReminder()
    {
    }
}
