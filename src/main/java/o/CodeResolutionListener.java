package o;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;

/**
 * What the code resolver reports for a code: the backend's resolution, a beacon code, or the
 * failure with the backend's error key and message.
 */
public interface CodeResolutionListener {
    void onCodeResolved(String code, QrCodeProcessingResponse response);

    void onBeaconCodeResolved(String code, StartingOrigin origin);

    void onCodeResolutionFailed(String code, String errorKey, String errorMessage, StartingOrigin origin);
}
