package com.android.waterplan.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Watches the process lifecycle: the app is in the foreground while any of its screens is started. */
class AppLifecycleObserver private constructor() : DefaultLifecycleObserver {

    @Volatile
    var isAppInForeground: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isAppInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppInForeground = false
    }

    companion object {
        private val holder = lazy { instance() }

        /** Makes the observer; the one shared instance is made by the lazy holder through this. */
        @JvmStatic
        fun instance(): AppLifecycleObserver = AppLifecycleObserver()

        @JvmStatic
        fun getInstance(): AppLifecycleObserver = holder.value

        /** Registers the shared observer with the process lifecycle (on the main thread). */
        @JvmStatic
        fun init() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(getInstance())
        }
    }
}
