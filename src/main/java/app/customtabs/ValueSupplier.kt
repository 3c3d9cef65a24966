package app.customtabs

/** Supplies a value: [provide] the one it holds, [create] a new one made by its factory. */
interface ValueSupplier {
    fun provide(): Any?

    fun create(): Any
}
