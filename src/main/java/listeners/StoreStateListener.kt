package listeners

import store.StoreState

/** Told the state of the store (the user's purchases) whenever it changes; null when unknown. */
interface StoreStateListener {
    fun onStoreState(item: StoreState?)
}
