/*
 * Callbacks for an operation's lifecycle, each tagged with its OperationType. Start and failure
 * also carry the StartingOrigin, failure carries a ModuleError, and QR code processing delivers
 * its response.
 */
package o;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;

public interface OperationListener {
    void onOperationFailed(OperationType operationType, ModuleError op, StartingOrigin origin);

    void onOperationStarted(OperationType type, StartingOrigin origin);

    void onQrCodeProcessed(OperationType operationType, QrCodeProcessingResponse response);
}
