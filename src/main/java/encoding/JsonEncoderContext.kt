package encoding

import android.util.Base64
import android.util.JsonWriter
import java.io.Writer

/**
 * Writes values as JSON to [writer] with the given encoders (see [JsonDataEncoder]): strings,
 * numbers, booleans, byte arrays (Base64), arrays, collections and maps directly, other objects
 * through the encoder of their class.
 */
class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, JsonObjectEncoder>,
    private val valueEncoders: Map<Class<*>, JsonValueEncoder>,
    private val fallbackEncoder: JsonObjectEncoder,
    private val ignoreNullValues: Boolean,
) {
    @JvmField
    val jsonWriter: JsonWriter = JsonWriter(writer)

    /** Writes [value] as the next JSON value. */
    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Char -> jsonWriter.value(value.toString())
            is Enum<*> -> jsonWriter.value(value.name)
            is ByteArray -> jsonWriter.value(Base64.encodeToString(value, Base64.NO_WRAP))
            is Array<*> -> addAll(value.asList())
            is IntArray -> addAll(value.asList())
            is LongArray -> addAll(value.asList())
            is DoubleArray -> addAll(value.asList())
            is BooleanArray -> addAll(value.asList())
            is Collection<*> -> addAll(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((key, item) in value) add(key.toString(), item)
                jsonWriter.endObject()
            }
            else -> {
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    valueEncoder(value, this)
                } else {
                    jsonWriter.beginObject()
                    (objectEncoders[value.javaClass] ?: fallbackEncoder)(value, this)
                    jsonWriter.endObject()
                }
            }
        }
        return this
    }

    /** Writes the field [name] with [value] into the object being written; a null value is left out when nulls are ignored. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    private fun addAll(items: Collection<*>) {
        jsonWriter.beginArray()
        for (item in items) add(item)
        jsonWriter.endArray()
    }

    /** Finishes the output: everything written so far reaches the writer. */
    fun close() {
        jsonWriter.flush()
    }
}
