/*
 * Wraps LocationManager to read a last known fix and to run a short update session.
 * startLocationUpdates registers the listener on the best low-accuracy enabled provider and posts
 * a timeout, and the first fix then cancels the timeout and unregisters. The started flag, changed
 * only under the lock on this, stops a second registration while a session is active. Fixes are
 * logged, not stored or passed on.
 */
package o

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler

/**
 * Calls assume location permission is already granted, and startLocationUpdates logs and rethrows
 * a SecurityException otherwise.
 */
@Suppress("MissingPermission")
class LocationTracker(
        private val context: Context,
        private val handler: Handler,
        filter: LocationFilter
){
    /**
     * True from a successful request until stopLocationUpdates runs, and written only inside
     * synchronized(this).
     */
    private var started = false
    private val listener: LocationListener = object: LocationListener {
        override fun onLocationChanged(location: Location) {
            Logger.log(TAG, "onLocationChanged: ", formatLocation(location))
            // Removes the pending timeout so stopRunnable does not run again after this stop.
            handler.removeCallbacks(stopRunnable)
            stopLocationUpdates()
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Logger.logWarning(TAG, "onStatusChanged: NOT IMPLEMENTED")
        }

        override fun onProviderEnabled(provider: String) {
            Logger.logWarning(TAG, "onProviderEnabled: NOT IMPLEMENTED")
        }

        override fun onProviderDisabled(provider: String) {
            Logger.log(TAG, "onProviderDisabled - remove location updates")
            locationManager().removeUpdates(this)
        }
    }
    private val stopRunnable = Runnable {
        Logger.log(TAG, "stopLocationUpdates automatically")
        stopLocationUpdates()
    }

    /**
     * From API 28 on, the system-wide switch decides; on older versions, location counts as
     * enabled when getProviders(true), which lists only enabled providers, is non-empty.
     */
    fun isLocationEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            val providers = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getProviders(true)
            providers.isNotEmpty()
        }
    }

    /**
     * With enabledOnly true, getBestProvider returns null when no enabled provider meets the
     * criteria, and LOW accuracy on both axes keeps the criteria loose.
     */
    private fun bestProvider(): String? = Criteria()
            .apply {
                horizontalAccuracy = Criteria.ACCURACY_LOW
                verticalAccuracy = Criteria.ACCURACY_LOW
            }
            .let { (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getBestProvider(it, true) }
            .also { locationProvider -> if (locationProvider != null) Logger.log(TAG, "Best location provider: ", locationProvider) }

    /**
     * Tries the best provider first. If that gives no fix, it takes the first other enabled
     * provider holding a fix, in getProviders order. For example, if gps has none and network has
     * one, network's fix is returned.
     */
    fun lastKnownLocation(): Location? {
        val bestProvider = bestProvider()
        var lastKnownLocation =
                bestProvider?.let { (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(it) }
        if(lastKnownLocation == null){
            val filteredLocationProviders = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getProviders(true)
                    .filter { it != bestProvider && locationManager().getLastKnownLocation(it) != null }
            val filteredLocations = filteredLocationProviders.map { locationProvider ->
                Logger.log(TAG, "Fallback location provider to be used: ", locationProvider)
                locationManager().getLastKnownLocation(locationProvider)
            }
            lastKnownLocation = if (filteredLocations.isEmpty()) null else filteredLocations[0]
        }
        Logger.log(TAG, "getLastKnownLocation: ", formatLocation(lastKnownLocation))
        return lastKnownLocation
    }

    fun startLocationUpdates() {
        synchronized(this) {
            // If bestProvider is null, nothing is registered and started stays false, so a later
            // call tries again.
            if (!started) {
                try {
                    val provider = bestProvider()
                    if (provider != null) {
                        // Asks for updates at most every 1000 ms and after at least 2000 meters of
                        // movement.
                        locationManager().requestLocationUpdates(provider, 1000, 2000f, listener)
                        Logger.log(TAG, "startLocationUpdates")
                        started = true
                        // 5 * 60 * 1000 = 300000 ms, so the session stops by itself after five
                        // minutes without a fix.
                        handler.postDelayed(stopRunnable, 5 * 60 * 1000L)
                    }
                } catch (e: SecurityException) {
                    // Resets the flag and rethrows, so the caller sees the failure and can try
                    // again.
                    started = false
                    Logger.logError(TAG, e, "could not update location")
                    throw e
                } catch (e: RuntimeException) {
                    started = false
                    Logger.logError(TAG, e, "could not update location")
                    throw e
                }
            }
        }
    }

    /**
     * Runs from the listener callback and from the handler's timeout, and the lock orders it
     * against startLocationUpdates.
     */
    private fun stopLocationUpdates() {
        synchronized(this) {
            Logger.log(TAG, "stopLocationUpdates")
            started = false
            locationManager().removeUpdates(listener)
        }
    }

    /**
     * Looked up again on every call instead of being cached.
     */
    private fun locationManager(): LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    companion object {
        private val TAG = LocationTracker::class.java.name

        /**
         * Returns null for a missing location, which the log calls then print.
         */
        private fun formatLocation(location: Location?): String? {
            return if (location != null) {
                "Location(longitude='" + location.longitude + "', latitude='" + location.latitude + "')"
            } else {
                null
            }
        }
    }
}
