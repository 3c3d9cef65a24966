/*
 * Supplies values by numeric id through a function interface, so callers can wrap them in lazy. Id
 * 0 yields the application context, and any other id yields a persisted event user id.
 */
package tracking

import android.text.TextUtils
import java.util.UUID
import java.util.regex.Pattern

/**
 * @param [id]  application context: 0 , event user id: 1
 */
class IdSupplier(val id: Int) : () -> Any {
  override fun invoke(): Any {
    return when (id) {
      0 -> app.prefs.AppContextHolder.appContext
      else -> {
        var userId = CommonPrefs.getPrefs().getString("event_user_id", null)
        // The id is generated and saved only on the first call; later calls read the stored value.
        if (userId == null) {
          userId = ""
          try {
            var uuid = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(uuid)) {
              uuid = Pattern.compile("-").matcher(uuid).replaceAll("")
            }
            // The result is the MD5 hex of the dash-free UUID joined to the current time, which is
            // 32 hex characters.
            userId = Md5Hasher.md5(uuid + "-" + System.currentTimeMillis())
          } catch (e: Exception) {
            e.printStackTrace()
          }
          // If generation throws, the empty value is saved and returned from then on.
          CommonPrefs.getPrefs().edit().putString("event_user_id", userId).apply()
        }
        userId
      }
    }
  }

  companion object {
    val appIdSupplier = IdSupplier(0)
    val userIdSupplier = IdSupplier(1)
  }
}
