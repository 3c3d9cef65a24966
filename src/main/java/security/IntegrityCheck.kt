package security

import android.content.Context
import app.security.SignatureVerifier
import java.io.File
import kotlin.random.Random

/**
 * Integrity checks over the app's own files: the installed package is read as text for the screens to compare slices of; a failed check ends the app.
 */
object IntegrityCheck {
    private const val READ_LIMIT = 8192

    @JvmField
    val random: Random = SignatureVerifier.random

    /** The start of the installed package file as text. */
    @JvmStatic
    fun loadSource(context: Context): String {
        val file = File(context.applicationInfo.sourceDir)
        file.inputStream().use { input ->
            val buffer = ByteArray(READ_LIMIT)
            val read = input.read(buffer).coerceAtLeast(0)
            return String(buffer, 0, read, Charsets.ISO_8859_1)
        }
    }

    /** The package text that the asset checks compare (the assets are stored in the package). */
    @JvmStatic
    fun loadText(context: Context): String = loadSource(context)

    @JvmStatic
    fun getSignature(context: Context): String = SignatureVerifier.getSignature(context)

    @JvmStatic
    fun fail() = SignatureVerifier.fail()
}
