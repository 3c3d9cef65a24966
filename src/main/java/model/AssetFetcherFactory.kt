package model

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader

/** Glide's fetcher factory for asset paths, building the fetcher in [openAssetFetcher]. */
interface AssetFetcherFactory : AssetUriLoader.AssetFetcherFactory<Any> {
    fun openAssetFetcher(assets: AssetManager?, assetPath: String?): DataFetcher<*>

    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<Any> =
        openAssetFetcher(assetManager, assetPath) as DataFetcher<Any>
}
