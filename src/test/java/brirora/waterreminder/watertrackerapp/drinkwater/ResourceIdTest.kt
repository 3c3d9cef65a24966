/*
 * Pins three generated resource fields to fixed numeric IDs under Robolectric, then checks that
 * those numbers resolve to the same string and entry name.
 */
package brirora.waterreminder.watertrackerapp.drinkwater

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdTest {
    @Test
    fun numericIdsNameTheirResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each literal must equal the build's current assignment, so any shift in resource
        // numbering fails here first.
        assertEquals(R.string.drink, 2131886303)
        assertEquals(R.color.text_gray, 2131099863)
        assertEquals(R.id.ll_content, 2131363186)
        assertEquals(context.getString(R.string.drink), context.getString(2131886303))
        assertEquals("ll_content", context.resources.getResourceEntryName(2131363186))
    }
}
