package sync

// Type of the sync worker's companion object, as the account screen refers to it.
interface SyncCompanion
