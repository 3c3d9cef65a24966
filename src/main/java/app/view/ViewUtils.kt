package app.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import strings.StringDecoder

// View helpers of the screens.
object ViewUtils {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    // The scope of the fragment's view, or null while it has none.
    @JvmStatic
    fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope? =
        if (fragment.view != null) fragment.viewLifecycleOwner.lifecycleScope else null

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Keeps the root's content below the status bar.
    @JvmStatic
    fun setupRootView(view: View, useMargin: Boolean) = StringDecoder.adjustTopView(view, useMargin)

    // The view with this id among the given view's descendants, or null.
    @JvmStatic
    fun findDescendantById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    // View.computeFitSystemWindows(Rect, Rect), hidden in the SDK: null where it can't be reached.
    @JvmField
    val computeFitSystemWindowsMethod: java.lang.reflect.Method? = try {
        View::class.java.getDeclaredMethod(
            "computeFitSystemWindows", android.graphics.Rect::class.java, android.graphics.Rect::class.java
        ).also { it.isAccessible = true }
    } catch (e: Exception) {
        null
    }
}
