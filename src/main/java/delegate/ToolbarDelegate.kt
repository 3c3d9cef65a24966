package delegate

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.views.ViewFinder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The screen's toolbar (view id `toolbar`), found once the content is set and then kept; null while
 * the screen has none. A [ViewFinder] whose source is a view looks below that view instead.
 */
class ToolbarDelegate(private val finder: ViewFinder) : ReadOnlyProperty<Activity, Toolbar?> {
    private var toolbar: Toolbar? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Toolbar? {
        toolbar?.let { return it }
        val root = finder.source
        val found = if (root is View) {
            ViewFinder.findChildViewById(root, R.id.toolbar)
        } else {
            thisRef.findViewById<View>(R.id.toolbar)
        } as? Toolbar
        toolbar = found
        return found
    }
}
