package common;

/**
 * Checks whether the device's location settings allow beacon payments (o.LocationSettingsChecker
 * does it through Play services).
 */
public interface LocationServiceHelper {
    void checkLocationSettings(LocationResolutionCallback callback);
}
