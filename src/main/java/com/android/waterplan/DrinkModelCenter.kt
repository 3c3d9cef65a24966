package com.android.waterplan

import android.content.Context

import com.android.waterplan.reminder.ReminderManager

class DrinkModelCenter private constructor(private val context: Context) {
    val reminderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReminderManager(context) }

    /** The reminder manager, for the callers that ask for it as the app's reminder repository. */
    fun repository(): ReminderManager = reminderManager

    companion object {
        private var instance: DrinkModelCenter? = null
        fun getInstance(context: Context): DrinkModelCenter {
            if (instance != null) {
                return instance!!
            }
            synchronized(this) {
                instance = instance ?: (DrinkModelCenter(context))
                return instance!!
            }
        }

        /** Makes the reminder manager of [center] (its lazy value). */
        @JvmStatic
        fun createReminderManager(center: DrinkModelCenter): ReminderManager = ReminderManager(center.context)
    }
}
