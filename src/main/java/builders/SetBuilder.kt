/*
 * Delegates size, lookup, insertion, removal and clearing to the backing MapBuilder. Bulk
 * operations first call checkMutable and then use the inherited versions, which work element by
 * element. Java serialization goes through writeReplace.
 */
package builders

import java.io.NotSerializableException
import java.io.Serializable

/** A mutable set whose elements are the keys of a [MapBuilder]. */
class SetBuilder<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>(), MutableSet<E>, Serializable {
    /**
     * Creates a new mutable set builder.
     */
    constructor() : this(MapBuilder())

    companion object {
        val EMPTY: SetBuilder<Nothing> = SetBuilder(MapBuilder.EMPTY)
    }

    override val size: Int get() = backing.size

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    /**
     * Checking up front makes a read-only backing fail even for an empty collection, where the
     * inherited loop would never reach add.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = MapBuilderIterator(backing, 1)

    override fun remove(element: E): Boolean {
        backing.checkMutable()
        val i: Int = backing.indexOf(element)
        // A negative index means the element is absent, so nothing changes and false is returned.
        if (i < 0) return false
        backing.removeKeyAt(i)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkMutable()
        return super.retainAll(elements)
    }

    // Serialization

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        // Only a read-only backing can be serialized; the stream then holds the
        // SerializedCollection in place of this set.
        if (!backing.isReadOnly) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedCollection(this, 1)
    }
}
