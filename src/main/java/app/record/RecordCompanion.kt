package app.record

// Type of the drinking-record screen's companion object, as the ad callbacks refer to it.
interface RecordCompanion
