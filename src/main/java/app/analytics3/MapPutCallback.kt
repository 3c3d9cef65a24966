/*
 * Stores a received string in DeviceInfo.info under a key chosen by kind. ResultListener and
 * TaskCompleteListener pass successful Task results here.
 */
package app.analytics3

import app.util.AppUtils

class MapPutCallback(private val kind: Int) : (String) -> Unit {

    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val key = AppUtils.decodeString("", "")
                DeviceInfo.info.put(key, value)
            }
            else -> {
                val key = AppUtils.decodeString("", "")
                DeviceInfo.info.put(key, value)
            }
        }
    }

    companion object {
        /**
         * Shared kind-0 instance used by ResultListener.
         */
        val instance = MapPutCallback(0)
    }
}
