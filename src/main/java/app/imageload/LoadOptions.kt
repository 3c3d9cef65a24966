package app.imageload

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions

/** Glide options of the app's image loads. */
object LoadOptions {
    /** Set on avatar loads: an animated image is shown as a still one. */
    @JvmField
    val flagOption: Option<Boolean> = GifOptions.DISABLE_ANIMATION
}
