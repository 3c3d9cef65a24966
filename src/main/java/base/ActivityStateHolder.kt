package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.EventLogger

/**
 * Base of the app's screens: inflates getLayoutId(), runs the data and view hooks once the view
 * exists, and subscribes the screen to the events named by getEventKeys() (delivered to onEvent)
 * while it is created.
 */
abstract class ActivityStateHolder : Fragment() {

    private val eventListener = EventLogger.Listener { event, args -> onEvent(event, *args) }

    /** The layout of the screen; 0 for none. */
    open fun getLayoutId(): Int = layoutId()

    open fun layoutId(): Int = 0

    /** The events this screen wants to hear of. */
    open fun getEventKeys(): Array<String> = emptyArray()

    /** One of getEventKeys() was posted. */
    open fun onEvent(event: String, vararg args: Any?) {}

    /** Loads what the views show; runs before initViews(). */
    open fun initData() {}

    /** Sets up the views; runs once the view is created. */
    open fun initViews() {}

    /** Starts collecting the screen's flows; runs after initViews(). */
    open fun observeFlows() {}

    /** Restores the state saved by saveState(). */
    open fun restoreState(bundle: Bundle?) {}

    open fun saveState(outState: Bundle) {}

    /** The screen comes (back) to the front. */
    open fun onShow() {}

    /** Picks up the screen's work again each time it comes (back) to the front; runs after onShow(). */
    open fun resumeFlow() {}

    /** The runtime permissions this screen works with; none by default. */
    open fun getPermissions(): Array<String> = emptyArray()

    /** Checks that the app is the genuine one; runs once the view exists, before the screen is set up. */
    open fun verifyAppIntegrity() {}

    fun getHostActivity(): Activity = requireActivity()

    fun requireHostContext(): Activity = requireActivity()

    fun requireRootView(): View = requireView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keys = getEventKeys()
        if (keys.isNotEmpty()) EventLogger.getInstance().register(keys, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyAppIntegrity()
        restoreState(savedInstanceState)
        initData()
        initViews()
        observeFlows()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onShow()
            resumeFlow()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            onShow()
            resumeFlow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onDestroy() {
        EventLogger.getInstance().unregister(eventListener)
        super.onDestroy()
    }
}
