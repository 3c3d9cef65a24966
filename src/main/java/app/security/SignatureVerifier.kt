package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import kotlin.random.Random

/**
 * Reads the signing certificate of the app (as hex characters) for the integrity checks of the
 * screens, and ends the app when a check fails.
 */
object SignatureVerifier {
    @JvmField
    val random: Random = Random.Default

    private var cachedSignature: String? = null

    /** Reads and keeps the signature early, so that later checks don't wait for it. */
    @JvmStatic
    fun init(context: Context) {
        getSignature(context)
    }

    /** The app's signing certificate as hex characters, "" when it cannot be read. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String {
        cachedSignature?.let { return it }
        val signature = try {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                .signatures
                ?.lastOrNull()
                ?.toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        if (signature != null) cachedSignature = signature
        return signature ?: ""
    }

    @JvmStatic
    fun signatureString(context: Context): String = getSignature(context)

    @JvmStatic
    fun readSignature(context: Context): String = getSignature(context)

    @JvmStatic
    fun signatureOf(context: Context): String = getSignature(context)

    @JvmStatic
    fun fingerprint(context: Context): String = getSignature(context)

    /** Ends the app's process: the signature does not match. */
    @JvmStatic
    fun fail() {
        Process.killProcess(Process.myPid())
    }

    @JvmStatic
    fun abort() = fail()

    @JvmStatic
    fun onTampered() = fail()

    @JvmStatic
    fun getCertificate(context: Context): String = getSignature(context)
}
