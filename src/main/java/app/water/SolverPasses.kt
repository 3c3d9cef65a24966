package app.water

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.solver.widgets.Optimizer
import java.util.WeakHashMap

/**
 * Tells a container which solver pass its next `layout()` belongs to. Only the first pass (0) may
 * resolve widgets directly; later passes go through the linear system alone. ConstraintLayout 2.1
 * keeps this as `ConstraintWidgetContainer.setPass`; the served 2.0.4 solver has no pass, so the
 * direct-resolution bit of the container's optimization level is held back for passes after the
 * first and given back at the next first pass.
 */
object SolverPasses {
    /** Containers in a later pass, with the optimization level they had in their first pass. */
    private val heldLevels = WeakHashMap<ConstraintWidgetContainer, Int>()

    @JvmStatic
    fun setPass(container: ConstraintWidgetContainer, pass: Int) {
        synchronized(heldLevels) {
            if (pass == 0) {
                heldLevels.remove(container)?.let { container.optimizationLevel = it }
            } else if (!heldLevels.containsKey(container)) {
                val level = container.optimizationLevel
                heldLevels[container] = level
                container.optimizationLevel = level and Optimizer.OPTIMIZATION_DIRECT.inv()
            }
        }
    }
}
