package app.async

import kotlinx.coroutines.CompletableDeferred

/** Completed with true once a dialog flow is dismissed; its waiter resumes then. */
typealias DismissCallback = CompletableDeferred<Boolean>
