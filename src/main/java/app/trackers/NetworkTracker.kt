/*
 * Takes a snapshot of the active network through ConnectivityManager, combining the legacy network
 * info with the network's capabilities where the platform offers them.
 */
package app.trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/** The state of the active network. */
class NetworkState(
    @JvmField val isConnected: Boolean,
    @JvmField val isValidated: Boolean,
    @JvmField val isMetered: Boolean,
    @JvmField val isNotRoaming: Boolean
)

/** Reads the [NetworkState] of the active network. */
class NetworkTracker(context: Context) : ConstraintTracker(context) {
    @Suppress("DEPRECATION")
    override fun readState(): NetworkState {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        val connected = info != null && info.isConnected
        var validated = false
        // Validation is read only from API 23; below it the state always reports not validated.
        if (Build.VERSION.SDK_INT >= 23) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            validated = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Metered is asked of the manager itself, not of the network info.
        val metered = manager.isActiveNetworkMetered
        // With no active network, connected and not-roaming are both false.
        val notRoaming = info != null && !info.isRoaming
        return NetworkState(connected, validated, metered, notRoaming)
    }
}
