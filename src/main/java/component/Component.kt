package component

/** A part of the event-upload machinery (backend registry, event store, work scheduler, lock) that the [scheduling.Uploader] is built from. */
interface Component
