package app.registry

/** One registration: values of [sourceType] can be turned into [targetType]. */
class TypeEntry(
    @JvmField val sourceType: Class<*>,
    @JvmField val targetType: Class<*>,
)
