/*
 * Adapts Glide's loader factory to one abstract createLoader: build passes Glide's multi-model
 * factory through and casts the result, and teardown does nothing.
 */
package app.loader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide model loader factory that builds its loader in [createLoader]. */
interface LoaderFactory : ModelLoaderFactory<Any, Any> {
    fun createLoader(registry: MultiModelLoaderFactory): ModelLoader<*, *>

    /**
     * The cast is unchecked, so a loader built for other types fails only at use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> =
        createLoader(multiFactory) as ModelLoader<Any, Any>

    override fun teardown() {
    }
}
