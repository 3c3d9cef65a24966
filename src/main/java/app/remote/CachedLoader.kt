package app.remote

import app.bridge.MultiHandler
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream

/**
 * Glide's loader for http(s) urls, with a cache of the urls it has seen (up to 500). [handler] is
 * the owner's handler that the factory hands over.
 */
class CachedLoader(@JvmField val handler: MultiHandler) :
    ModelLoader<GlideUrl, InputStream> by HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl>(500))
