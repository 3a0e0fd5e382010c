/*
 * Reports whether any network has capability 12, both on demand and whenever Android signals that
 * a network was gained or lost. Construction registers the callback. Each event re-scans all
 * networks and pushes the answer to the ResultCallback. stop unregisters it, and until then the
 * monitor keeps delivering results.
 */
package o

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkMonitor(private val connectivityManager: ConnectivityManager, private val callback: NetworkChecker.ResultCallback) : NetworkChecker {
    /**
     * Declared before init so that it is already set when the registration below runs.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            checkAvailability(network, true)
        }

        override fun onLost(network: Network) {
            checkAvailability(network, false)
        }
    }

    init {
        this.connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), this.networkCallback)
    }

    override fun hasNetwork(): Boolean {
        var result = false
        // With no networks the loop is skipped and false is returned.
        val networks = this.connectivityManager.getAllNetworks()
        val count = networks.size
        var index = 0
        while (index < count) {
            val capabilities = this.connectivityManager.getNetworkCapabilities(networks[index])
            // A network whose capabilities are null does not count.
            if (capabilities != null && capabilities.hasCapability(12)) {
                result = true
                break
            }
            index++
        }
        return result
    }

    override fun stop() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback)
    }

    // The changed network counts as the callback reported it; the others by their current capabilities.
    private fun checkAvailability(network: Network, available: Boolean) {
        var result = false
        val networks = this.connectivityManager.getAllNetworks()
        val count = networks.size
        var index = 0
        while (index < count) {
            val current = networks[index]
            index++
            val hasInternet = if (current == network) {
                available
            } else {
                val capabilities: NetworkCapabilities? = this.connectivityManager.getNetworkCapabilities(current)
                capabilities != null && capabilities.hasCapability(12)
            }
            if (hasInternet) {
                result = true
                break
            }
        }
        // Sent on every event, even when the answer is unchanged. For example, losing one of two
        // capable networks still reports true.
        this.callback.onResult(result)
    }
}
