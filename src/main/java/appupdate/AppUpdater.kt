package appupdate

import android.content.Context
import A7.U_2
import k6.q_2
import L5.a_2
import L5.d_2
import brirora.waterreminder.watertrackerapp.drinkwater.App

object AppUpdater {

    var app: App? = null
    var appUpdateManager: d_2? = null
    val pendingListeners = ArrayList<Any?>()
    var updateListener: a_2? = null

    fun checkForUpdate(onSubscribe: AchievementDao?) {
        if (app != null) {
            requestUpdateInfo(app!!, q_2(onSubscribe, 9))
        }
    }

    fun completeUpdate() {
        try {
            val currentApp = app
            if (currentApp != null) {
                val appUpdateManager: d_2? = getAppUpdateManager2(currentApp)

                if (appUpdateManager != null) {
                    appUpdateManager.a()
                }
            }
        } catch (e: Throwable) {
            // failures while completing the update are ignored
        }
    }

    fun log(msg: String) {
    }

    fun requestUpdateInfo(app: App, onSubscribe: AchievementDao) {
        try {
            val appUpdateManager: d_2? = getAppUpdateManager2(app)
            val task = appUpdateManager!!.b()
            val firebase = B0.c_2(onSubscribe, 8)

            task.addOnSuccessListener(U_2(firebase, 2))

            val onFailureListener = UpdateInfoAbortListener(
                onSubscribe
            )

            task.addOnFailureListener(onFailureListener)

            val onCanceledListener = UpdateInfoAbortListener(onSubscribe)

            task.addOnCanceledListener(onCanceledListener)

            val onCompleteListener = R5.d_2(1)

            task.addOnCompleteListener(onCompleteListener)
        } catch (e: Throwable) {
            onSubscribe.n(null)
        }
    }

    fun getAppUpdateManager2(context: Context): d_2? {
        if (appUpdateManager == null) {
            val applicationContext = context.applicationContext
            val component = synchronized(L5.b_2::class.java) {
                if (L5.b_2.a == null) {
                    val applicationContext1 = applicationContext.applicationContext
                    L5.b_2.a = i2.c_2(
                        E2.d_2(
                            applicationContext1 ?: applicationContext,
                            3
                        )
                    )
                }
                L5.b_2.a
            }

            this.appUpdateManager = (component.b as M5.c_2).zza_5() as d_2
        }

        return appUpdateManager;
    }

}
