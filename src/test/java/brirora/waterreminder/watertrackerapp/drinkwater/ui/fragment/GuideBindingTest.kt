/*
 * Checks Guide4BindingFactory against a really inflated layout: a bare FragmentActivity hosts
 * PageFragment, which inflates layout_guide_4, and the factory is applied to that fragment once
 * its view is attached. The asserts require the binding's root to be the fragment's view and each
 * bound field to carry its own layout id.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import brirora.waterreminder.watertrackerapp.drinkwater.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuideBindingTest {
    /** Shows the fourth guide page's layout, as Guide4Fragment does. */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            inflater.inflate(R.layout.layout_guide_4, container, false)
    }

    @Test
    fun guidePageBindingFindsItsViewsByTheirIds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        // commitNow runs the transaction at once, so the fragment has its view before the factory
        // reads it; otherwise requireView would throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = Guide4BindingFactory().invoke(fragment)

        assertEquals(fragment.requireView(), binding.root)
        assertEquals(R.id.con_weather, binding.conWeather.id)
        assertEquals(R.id.tv_hot_title, binding.tvHotTitle.id)
        assertEquals(R.id.view_cold, binding.viewCold.id)
        assertEquals(R.id.tv_title, binding.tvTitle.id)
    }
}
