package app.callbacks

import app.callback.EventStore

/** Sends stored events to their backends: [store] holds the events, [metricsStore] the drop counts. */
class EventUploader(val store: EventStore, val metricsStore: EventStore)
