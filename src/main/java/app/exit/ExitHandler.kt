package app.exit

import android.os.Process

/** Leaves the app from the first step of the onboarding, where back has no page to return to. */
object ExitHandler {
    @JvmStatic
    fun handle() {
        Process.killProcess(Process.myPid())
    }
}
