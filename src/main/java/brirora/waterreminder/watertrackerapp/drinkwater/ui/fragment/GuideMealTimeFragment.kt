package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import base.BaseFragment

/**
 * The guide page of the meal times: its [MealSubFragment] pages (0 breakfast, 1 lunch, 2 dinner)
 * report each time picked here.
 */
class GuideMealTimeFragment : BaseFragment() {

    /** The time ("HH:mm") last picked for each meal, by meal index; null while none was picked. */
    private val mealTimes = arrayOfNulls<String>(3)

    fun setMealTime(mealType: Int, time: String) {
        if (mealType in mealTimes.indices) mealTimes[mealType] = time
    }
}
