package common;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * The outcome of checking the device's location settings.
 */
public interface LocationResolutionCallback {
    void onSettingsSatisfied();

    /** The settings are inadequate and no dialog can fix them. */
    void onSettingsUnavailable();

    /** A system dialog can fix the settings; the screen starts it for a result. */
    void onResolutionRequired(ResolvableApiException exception);
}
