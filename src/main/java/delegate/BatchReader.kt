package delegate

/** A block of reads that KotStoreModel.batchRead runs against one loaded snapshot. */
typealias BatchReader = () -> Unit
