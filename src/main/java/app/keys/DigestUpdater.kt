package app.keys

import com.bumptech.glide.load.Option
import java.security.MessageDigest

/** Glide's cache key updater for an option's value, writing it in [updateDigest]. */
interface DigestUpdater : Option.CacheKeyUpdater<Any> {
    fun updateDigest(`object`: ByteArray, aadText: Any?, messageDigest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        updateDigest(keyBytes, value, messageDigest)
    }
}
