package ch.melrivel.payment.run;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Play services, which this host does not have (its location API answers status 17,
 * SERVICE_INVALID): the settings client answers the location settings check as the device's location setting
 * (Robolectric's LocationManager) says: on, a response with the location usable; off, the status a device answers
 * when no dialog can turn it on (SETTINGS_CHANGE_UNAVAILABLE). Registered for every run in robolectric.properties,
 * which instruments the Play services location package for it.
 */
@Implements(LocationServices.class)
public class PlayServicesLocationShadow {
    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        return new SettingsClient() {
            @Override
            public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
                if (!locationManager.isLocationEnabled()) {
                    return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                }
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                LocationSettingsStates states = new LocationSettingsStates(gps, network, false, gps, network, false);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }

            @Override
            public Task<Boolean> isGoogleLocationAccuracyEnabled() {
                return Tasks.forResult(locationManager.isLocationEnabled());
            }

            @Override
            public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
                throw new UnsupportedOperationException("no Play services API key on this host");
            }
        };
    }
}
