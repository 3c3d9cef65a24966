package app.sync

/** A coroutine semaphore, released by the callback that ends its permit. */
typealias SemaphoreHolder = kotlinx.coroutines.sync.Semaphore
