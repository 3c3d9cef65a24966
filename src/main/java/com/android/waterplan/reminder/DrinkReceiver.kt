/*
 * Turns an incoming broadcast into a reminder pass by marking a pending reminder and then syncing
 * the repository.
 */
package com.android.waterplan.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import strings.StringDecoder

import com.android.waterplan.DrinkModelCenter as AppDatabase

class DrinkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both arguments are nullable here, and a null in either makes the broadcast a no-op.
        if (context != null && intent != null) {
            AppDatabase.getInstance(context).repository().let {
                it.markPending(
                    StringDecoder.decode("", "")
                )
                it.sync()
            }
        }
    }
}
