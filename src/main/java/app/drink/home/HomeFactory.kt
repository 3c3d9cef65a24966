/*
 * Packs several zero-argument actions for DrinkHomeFragment into one Function0, and an id chooses
 * which one runs. Id 0 and the default branch build and return an object: a WaterChecker or a
 * fresh RecentDrinksAdapter. Ids 1 to 4 open screens and return Unit. Id 2 hands off to id 4
 * through MainActivity.runWhenReady and does nothing when the host activity is not a MainActivity.
 */
package app.drink.home

import android.content.Intent
import app.drink.check.WaterChecker
import app.ui3.RecentDrinksAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

class HomeFactory(
    private val drinkHomeFragment: DrinkHomeFragment,
    private val id: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {

        when (id) {

            0 -> {
                return WaterChecker(
                    drinkHomeFragment.requireActivity()
                )
            }

            1 -> {
                drinkHomeFragment.requireActivity()
                    .let { context ->
                        val intent = Intent(context, ReminderActivity2::class.java)
                        context.startActivity(intent)
                    }
                return Unit
            }

            // DrinkHomeFragment uses this as the guide's onFinish, so finishing the guide opens
            // the water setting screen once MainActivity is ready.
            2 -> {
                drinkHomeFragment.requireActivity()
                    .let { host ->
                        (host as? MainActivity)
                    }
                    ?.let { mainActivity ->
                        HomeFactory(drinkHomeFragment, 4).let { block ->
                            mainActivity.runWhenReady {
                                block()
                            }
                        }
                    }
                return Unit
            }

            3 -> {
                drinkHomeFragment.openWaterSetting("")
                return Unit
            }

            4 -> {
                drinkHomeFragment.openWaterSetting("")
                return Unit
            }

            else -> {
                // Builds a new adapter wired the same way as the fragment's lazy one but separate
                // from it, so filling this adapter does not change the list shown on the screen.
                return RecentDrinksAdapter()
                    .apply {
                        items = ArrayList()
                        clickEnabled = true
                        listener = RecentItemClickHandler(drinkHomeFragment)
                    }
            }
        }
    }
}
