package app.ui2

import kotlin.jvm.internal.Lambda

// Shared no-op callbacks; kind only tells the two instances apart.
class UnitSupplier(arity: Int, val kind: Int) : Lambda<Unit>(arity),
    () -> Unit {

    companion object {
        @JvmField
        val NULL_ARGS_INSTANCE = UnitSupplier(0, 0)

        @JvmField
        val UNIT_INSTANCE = UnitSupplier(0, 1)
    }

    override fun invoke() {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
