/*
 * Computes lowercase hex MD5 digests of strings and holds a lazy event user id from IdSupplier.
 */
package tracking

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {
  val userIdLazy = lazy(IdSupplier.userIdSupplier)

  /**
   * Returns an empty string for null input or when MD5 is unavailable; otherwise it returns 32
   * characters, two per digest byte.
   */
  fun md5(string: String?): String {
    var result = ""
    if (string == null) {
      return result
    }
    try {
      val argArray = MessageDigest.getInstance("MD5")
      argArray.update(string.toByteArray(), 0, string.toByteArray().size)
      val sig = argArray.digest()
      val hexString = StringBuffer(sig.size * 2)
      for (i in sig.indices) {
        // The high nibble comes first, so byte 0xA3 becomes 'a' then '3'; masking with 0x0F
        // removes sign extension from negative bytes.
        hexString.append("0123456789abcdef"[(sig[i].toInt() shr 4) and 0x0F])
        hexString.append("0123456789abcdef"[sig[i].toInt() and 0x0F])
      }
      result = hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
      e.printStackTrace()
    }
    return result
  }
}
