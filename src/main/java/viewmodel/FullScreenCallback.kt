package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of a screen whose content is loaded by a [data.DataSourceFactory] in a
 * [ProfileSuspendLambda]: [stateHolder] holds the parameters to load for, then what was loaded;
 * the loaded result is also kept in the saved state of [viewModelHolder], when there is one.
 */
class FullScreenCallback : ViewModel() {
    @JvmField
    val stateHolder = MutableStateFlow<Any?>(null)

    @JvmField
    var viewModelHolder: ViewModelHolder? = null
}
