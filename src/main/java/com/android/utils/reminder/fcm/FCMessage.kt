/*
 * Gson-mapped push entry, where the JSON key pushtime fills pushTime, which other code compares
 * with the current time in milliseconds.
 */
package com.android.utils.reminder.fcm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FCMessage(
    val id: Int = -1,
    val status: Int = 0,
    val action: String,
    @SerializedName("pushtime")
    val pushTime: Long
)
