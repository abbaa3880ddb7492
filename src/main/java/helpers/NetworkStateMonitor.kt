/*
 * Keeps one volatile flag. register seeds it from the active network, and the default-network
 * callback updates it while watching. The watching flag makes start and stop idempotent, so the
 * callback is registered at most once. start does nothing until register has found a
 * ConnectivityManager.
 */
package helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Follows the device's internet connection while started, so a live session can tell whether it
 * is still online. register() binds it to a context; start() and stop() begin and end watching.
 */
class NetworkStateMonitor {

    private var connectivityManager: ConnectivityManager? = null
    private var watching = false

    /**
     * Volatile because network callbacks run on a separate thread from the readers. The flag reads
     * true until register checks the network.
     */
    @Volatile
    var isConnected: Boolean = true
        private set

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Any newly available default network counts as connected, without a capability check.
            isConnected = true
        }

        override fun onLost(network: Network) {
            // Rechecks the active network instead of assuming the device is offline.
            isConnected = hasInternet()
        }
    }

    fun register(context: Context) {
        // The as? cast leaves the manager null when the service is missing. In that case
        // hasInternet returns false and start does nothing.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        isConnected = hasInternet()
    }

    fun start() {
        val manager = connectivityManager ?: return
        if (watching) return
        manager.registerDefaultNetworkCallback(callback)
        watching = true
    }

    fun stop() {
        if (!watching) return
        connectivityManager?.unregisterNetworkCallback(callback)
        watching = false
    }

    private fun hasInternet(): Boolean {
        val manager = connectivityManager ?: return false
        // Returns false when there is no active network or it has no capabilities.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
