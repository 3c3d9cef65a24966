package delegate

/** A block of writes that KotStoreModel.batchSave commits as one edit. */
typealias BatchWriter = () -> Unit
