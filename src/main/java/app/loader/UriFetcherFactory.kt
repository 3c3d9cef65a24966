package app.loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.UriLoader

/** Glide's fetcher factory for local uris, building the fetcher in [openUriFetcher]. */
interface UriFetcherFactory : UriLoader.LocalUriFetcherFactory<Any> {
    fun openUriFetcher(uri: Uri?): DataFetcher<*>

    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> = openUriFetcher(uri) as DataFetcher<Any>
}
