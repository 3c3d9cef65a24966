package app.callback

import app.transport.TransportKey
import payload.EventPayload

/** An event read back from the store: its row [id], where it goes and the event itself. */
class StoredEvent(val id: Long, val key: TransportKey, val record: EventPayload)
