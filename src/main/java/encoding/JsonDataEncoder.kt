package encoding

/** Writes the fields of one object into the JSON object that the context has opened for it. */
typealias JsonObjectEncoder = (value: Any, context: JsonEncoderContext) -> Unit

/** Writes one object as a single JSON value. */
typealias JsonValueEncoder = (value: Any, context: JsonEncoderContext) -> Unit

/**
 * The encoders that turn the app's objects into JSON, by class: [objectEncoders] write an object's
 * fields, [valueEncoders] write an object as one value, [fallbackEncoder] takes any class that has
 * neither; [ignoreNullValues] leaves fields whose value is null out.
 */
class JsonDataEncoder(
    @JvmField val objectEncoders: Map<Class<*>, JsonObjectEncoder>,
    @JvmField val valueEncoders: Map<Class<*>, JsonValueEncoder>,
    @JvmField val fallbackEncoder: JsonObjectEncoder,
    @JvmField val ignoreNullValues: Boolean,
) {
    companion object {
        /** The fallback that refuses a class without an encoder. */
        @JvmField
        val MISSING_ENCODER: JsonObjectEncoder = { value, _ ->
            throw IllegalArgumentException("Couldn't find encoder for type " + value.javaClass.canonicalName)
        }
    }
}
