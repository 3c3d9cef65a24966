/*
 * Serializable pair of a stored value and its update time, which defaults to zero; SerializedName
 * fixes the Gson field names.
 */
package androidx.datastore.kotpref.spinfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpInfo<T>(
  @SerializedName("value")
  var value: T,
  @SerializedName("updateTime")
  var updateTime: Long = 0
) : Serializable
