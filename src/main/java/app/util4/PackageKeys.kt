package app.util4

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Derives the local keys of the app from a seed (the package name or the signing certificate):
 * the lowercase hex MD5 of the seed, 32 characters.
 */
object PackageKeys {

    private fun md5Hex(seed: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(seed.toByteArray(StandardCharsets.UTF_8))
        val out = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xff
            out.append("0123456789abcdef"[v shr 4]).append("0123456789abcdef"[v and 0x0f])
        }
        return out.toString()
    }

    /** Key material for AES: the first 16 characters are the key, the last 16 the IV. */
    @JvmStatic
    fun deriveKeyMaterial(signature: String?): String = md5Hex(signature ?: "")

    /** The storage key that belongs to the given package. */
    @JvmStatic
    fun forPackage(packageName: String): String = md5Hex(packageName)
}
