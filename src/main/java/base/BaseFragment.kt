package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.EventLogger

/**
 * Base of the app's page fragments (guide pages, history pages): inflates getLayoutId(), sets the
 * views up once the view exists, tells the page when it is shown to the user (and plays its
 * entry animation then), and delivers the events named by getEventNames() to onEvent().
 */
abstract class BaseFragment : Fragment() {

    private val eventListener = EventLogger.Listener { event, args -> onEvent(event, *args) }
    private var shownToUser = false

    /** The layout of the page; 0 for none. */
    open fun getLayoutId(): Int = 0

    /** The events this page wants to hear of. */
    open fun getEventNames(): Array<String> = emptyArray()

    /** One of getEventNames() was posted. */
    open fun onEvent(event: String, vararg args: Any?) {}

    /** Restores what the page saved in onSaveInstanceState(); runs before the view setup. */
    open fun restoreState(savedInstanceState: Bundle?) {}

    // View setup hooks, run in this order once the view is created.
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupPickers() {}

    // Entry animations, played each time the page is shown to the user.
    open fun startEnterAnimation() {}
    open fun startAnimations() {}
    open fun playEntryAnimation() {}
    open fun playEntranceAnimation() {}
    open fun animateIn() {}
    open fun animateEntrance() {}

    // The page became visible to the user or stopped being so.
    open fun onUserVisible(visible: Boolean) {}
    open fun onVisibilityChanged(visible: Boolean) {}
    open fun onUserVisibilityChanged(isVisibleToUser: Boolean) {}

    /** Stores the page's choice; false when there is nothing valid to store yet. */
    open fun saveSelection(): Boolean = true

    /** Back was pressed on this page; true when the page handled it. */
    open fun onBackPressed(): Boolean = false

    open fun handleBack(): Boolean = onBackPressed()

    fun requireHostContext(): Context = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = getEventNames()
        if (names.isNotEmpty()) EventLogger.getInstance().register(names, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        initView()
        initViews()
        setupViews()
        setupPickers()
        if (userVisibleHint && isVisibleToUserNow()) dispatchVisible(true)
    }

    private fun isVisibleToUserNow(): Boolean = !isHidden

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view != null) dispatchVisible(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (view != null) dispatchVisible(!hidden)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == shownToUser) return
        shownToUser = visible
        onUserVisible(visible)
        onVisibilityChanged(visible)
        onUserVisibilityChanged(visible)
        if (visible) {
            startEnterAnimation()
            startAnimations()
            playEntryAnimation()
            playEntranceAnimation()
            animateIn()
            animateEntrance()
        }
    }

    override fun onDestroyView() {
        shownToUser = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventLogger.getInstance().unregister(eventListener)
        super.onDestroy()
    }
}
