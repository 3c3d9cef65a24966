package history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.EventLogger
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils
import kotlin.math.roundToLong

/**
 * Base of the week and month history pages: inflates getLayoutId(), sets the page up in
 * initView(), delivers the events named by listEvents() to onEvent() and drops the page's cached
 * views with its view.
 */
abstract class BaseHistoryFragment : Fragment() {

    private val eventListener = EventLogger.Listener { event, args ->
        onEvent(event, *args.filterNotNull().toTypedArray())
    }

    abstract fun getLayoutId(): Int

    /** The events this page wants to hear of. */
    open fun listEvents(): Array<String> = emptyArray()

    /** One of listEvents() was posted. */
    open fun onEvent(s: String, vararg info: Any) {}

    open fun initView() {}

    /** Forgets the views the page looked up. */
    open fun clearFindViewByIdCache() {}

    fun hostContext(): Context = requireContext()

    /** A water amount (ml) in the chosen unit, without the unit's name. */
    fun formatValue(value: Float): String =
        CapacityUtils.formatCapacity(if (value.isNaN()) 0L else value.roundToLong(), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val events = listEvents()
        if (events.isNotEmpty()) EventLogger.getInstance().register(events, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun onDestroy() {
        EventLogger.getInstance().unregister(eventListener)
        super.onDestroy()
    }
}
