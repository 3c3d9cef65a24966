/*
 * Supplies Executor-backed objects to a container-driven setup: each instance's variant chooses
 * which marker class keys the Executor lookup, and the result is passed to X. The four companion
 * instances cover variants 0 to 3.
 */
package app.util2

import java.util.concurrent.Executor
import l6.p_2
import o9.X

class ExecutorFactory(@JvmField val variant: Int) : l6.d_2
{
    // Looks up an Executor through container.c, keyed by p_2 of the variant's marker class and
    // Executor, and wraps it in X. Variants 0, 1 and 2 use e6.a_2, e6.c_2 and e6.b_2; any other
    // variant, such as 3, uses e6.d_2.
    override fun p(container: w6.b_2): Any?
    {
        return when (variant)
        {
            0 -> X(
                container.c(p_2(e6.a_2::class.java, Executor::class.java)) as Executor
            )
            1 -> X(
                container.c(p_2(e6.c_2::class.java, Executor::class.java)) as Executor
            )
            2 -> X(
                container.c(p_2(e6.b_2::class.java, Executor::class.java)) as Executor
            )
            else -> X(
                container.c(p_2(e6.d_2::class.java, Executor::class.java)) as Executor
            )
        }
    }

    companion object
    {
        @JvmField
        val blockingExecutor = ExecutorFactory(0)

        @JvmField
        val lightweightExecutor = ExecutorFactory(1)

        @JvmField
        val backgroundExecutor = ExecutorFactory(2)

        @JvmField
        val uiExecutor = ExecutorFactory(3)
    }
}
