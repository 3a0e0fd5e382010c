/*
 * Chooses a Coil network observer. A real observer is built on the system connectivity service
 * only when that service exists and the network-state permission is granted; otherwise a no-op
 * observer is returned. The suppressions allow the code to reference Coil's internal observer
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import coil.network.EmptyNetworkObserver
import coil.network.NetworkObserver
import coil.network.RealNetworkObserver

object NetworkObserverFactory {

    @JvmStatic
    fun create(
        context: Context,
        listener: NetworkObserver.Listener,
        logger: Logger?
    ): NetworkObserver {
        // The service can be null, and that case also leads to the no-op observer.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        return if (connectivityManager != null &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception thrown during construction falls back to the no-op observer, so
            // callers always receive an observer.
            try {
                RealNetworkObserver(connectivityManager, listener)
            } catch (e: Exception) {
                if (logger != null) {
                    // The failure is wrapped but not reported any further.
                    RuntimeException("Failed to register network observer.", e)
                }
                EmptyNetworkObserver()
            }
        } else {
            EmptyNetworkObserver()
        }
    }
}
