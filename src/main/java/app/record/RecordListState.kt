package app.record

/** The records that the drinking-record screen lists. */
class RecordListState {
    @JvmField
    var items: List<Any?> = emptyList()
}
