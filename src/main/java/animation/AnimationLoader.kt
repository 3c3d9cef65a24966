package animation

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

/** The outcome of parsing an animation: the composition or the error. */
typealias AnimationResult = LottieResult<LottieComposition>

/** Parses Lottie animations from streams, synchronously; a cache key keeps the result cached. */
object AnimationLoader {
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): AnimationResult =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)

    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): AnimationResult =
        LottieCompositionFactory.fromZipStreamSync(stream, cacheKey)
}
