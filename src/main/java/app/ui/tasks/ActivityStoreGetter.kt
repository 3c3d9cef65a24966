/*
 * Returns one of the FeedbackActivity's ViewModel objects, picked by kind.
 */
package app.ui.tasks

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

class ActivityStoreGetter(val activity: FeedbackActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 gives the factory, 1 gives the store, and any other value gives the creation
        // extras.
        return when (kind) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
