package app.water

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier

/**
 * Marks a pooled object as recycled (released to its pool) or live (taken from it), so that its
 * [StateVerifier] can catch use after release. Glide keeps `StateVerifier.setRecycled` package-private
 * for its own `FactoryPools`; the app's pool ([PayloadHolder] kind 22) reaches it by reflection.
 */
object PoolRecycling {
    private val setRecycled by lazy {
        StateVerifier::class.java.getDeclaredMethod("setRecycled", java.lang.Boolean.TYPE).apply { isAccessible = true }
    }

    @JvmStatic
    fun setRecycled(poolable: FactoryPools.Poolable, recycled: Boolean) {
        setRecycled.invoke(poolable.verifier, recycled)
    }
}
