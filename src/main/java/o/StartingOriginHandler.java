/*
 * Receives the results of a start flow: a processed QR code, a code with its starting origin, or
 * an action with payload and reference.
 */
package o;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;

public interface StartingOriginHandler {
    void handleQrResult(String code, QrCodeProcessingResponse qrCodeProcessingResponse);

    void handleStartingOrigin(String code, StartingOrigin startingOrigin);

    void handleAction(String action, String payload, String reference, StartingOrigin startingOrigin);
}
