/*
 * Callback for an operation with three outcomes: success, failure, or a required resolution
 * carried by a ResolvableApiException.
 */
package o;

import com.google.android.gms.common.api.ResolvableApiException;

public interface SettingsResolutionCallback {
    void onSuccess();

    void onResolutionRequired(ResolvableApiException resolvableApiException);

    void onFailure();
}
