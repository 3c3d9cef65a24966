package brirora.waterreminder.watertrackerapp.drinkwater

import android.content.Context
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** Makes the user one who finished the onboarding, as the splash and the main screen read it, with room on the disk. */
fun becomeKnownUser() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
    AppPreferences.newUserGuideDone = true
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
}

/** Starts MainActivity as a known user; its first tab is home. */
fun openMainAsKnownUser(): MainActivity {
    becomeKnownUser()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Opens the settings tab of [main] and finds its row [id] once the rows, built in the background, are shown. */
fun settingsRow(main: MainActivity, id: Int): View? {
    main.binding.bottomNavigation.getTabAt(3)!!.view.performClick()
    var row: View? = null
    repeat(50) {
        if (row == null) {
            repeat(10) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            // The layout holds a placeholder view of the same id, which takes no click.
            row = views(main.fragments[3]!!.requireView()).lastOrNull { it.id == id && it.isClickable }
        }
    }
    return row
}

private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
