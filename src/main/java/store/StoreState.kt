package store

/** The state of the store (the user's purchases) as its listeners are told it: [status] its code. */
class StoreState(val status: Int)
