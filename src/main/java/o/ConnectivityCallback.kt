/*
 * Relaunches the loader's load when the default network becomes available, but only while its
 * current state still holds a connection error.
 */
package o

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback internal constructor(
    private val contentLoader: ContentLoader<*, *>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (ConnectionErrors.isConnectionError(contentLoader.contentState.error)) {
            contentLoader.launchCoroutine { contentLoader.retryOnConnect() }
        }
    }
}
