/*
 * Asks the Play services settings client whether the device's location settings meet a
 * balanced-power location request, and reports the answer to a LocationResolutionCallback. A new
 * request is built on every call, and the result arrives asynchronously in a completion listener.
 * Success leads to onSettingsSatisfied. A resolvable RESOLUTION_REQUIRED error is passed to
 * onResolutionRequired so the caller can start the fix. Other API errors end in
 * onSettingsUnavailable.
 */
package o

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.util.concurrent.TimeUnit
import common.LocationResolutionCallback
import common.LocationServiceHelper
import javax.inject.Inject

class LocationSettingsChecker @Inject constructor(
    val contextProvider: ContextProvider
) : LocationServiceHelper {
    companion object {
        /**
         * The class's fully qualified name serves as the log tag.
         */
        private val TAG = LocationSettingsChecker::class.java.name
    }

    override fun checkLocationSettings(listener: LocationResolutionCallback) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // The interval is 3,600,000 ms (one hour) and the fastest interval is 60,000 ms; these
        // values shape the request whose settings are checked.
        locationRequest.interval = TimeUnit.HOURS.toMillis(1)
        locationRequest.fastestInterval = TimeUnit.MINUTES.toMillis(1)

        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
        locationSettingsRequestBuilder.addLocationRequest(locationRequest)
        // Marks location as required by the caller, which changes how a resolution dialog offered
        // for this request is shown.
        locationSettingsRequestBuilder.setAlwaysShow(true)
        val settingsRequest = locationSettingsRequestBuilder.build()
        val context = contextProvider.context
        val settingsClient = LocationServices.getSettingsClient(context)
        val task = settingsClient.checkLocationSettings(settingsRequest)
        // The lambda parameter shadows the outer task variable; the block runs once the check
        // completes, whether it succeeded or failed.
        task?.addOnCompleteListener { task ->
            try {
                // getResult rethrows an ApiException failure so its status code can be inspected
                // below. Any other failure comes out wrapped in a RuntimeExecutionException, which
                // this catch does not handle.
                task.getResult(ApiException::class.java)
                listener.onSettingsSatisfied()
            } catch (e: ApiException) {
                when (e.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Logger.warn(
                            TAG,
                            "Location services are not activated properly"
                        )
                        // If the exception cannot be resolved, no callback method is invoked for
                        // this case.
                        val ex = e as? ResolvableApiException
                        ex?.let {
                            listener.onResolutionRequired(it)
                        }
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Logger.warn(
                            TAG,
                            "Location settings are inadequate, and cannot be fixed here. Dialog not created."
                        )
                        // Nothing can be changed from here, so the caller is told the settings are
                        // unavailable.
                        listener.onSettingsUnavailable()
                    }

                    else -> listener.onSettingsUnavailable()
                }
            }
        }
    }
}
