/*
 * Click action for WaterSummaryView areas. Kind 0 tracks the tap and opens DrinkingRecordActivity
 * from the owner's activity; any other kind tracks the tap and switches MainActivity to tab 1.
 */
package app.account.settings

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.EventTracker
import app.util.AppUtils as StringCodec
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class NavigationAction(
    private val owner: WaterSummaryView,
    private val kind: Int
) : (ConstraintLayout) -> Unit {

    override fun invoke(binding: ConstraintLayout) {

        if (kind == 0) {

            EventTracker.trackScreenDefault(StringCodec.decode("", ""))

            val context: Context = owner.activity

            context.startActivity(Intent(context, DrinkingRecordActivity::class.java))

        } else {

            // If the owner's activity is not a MainActivity, the as? cast yields null and only the
            // tracking call has any effect.
            EventTracker.trackScreenDefault(StringCodec.decode("", ""))

            (owner.activity as? MainActivity)?.selectTab(1)
        }
    }
}
