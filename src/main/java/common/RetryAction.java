/*
 * Passes the three operation events it overrides on to one notification view: a started operation
 * and a processed QR code both just hide the progress, while a failed one calls onRequestFailed,
 * which gets none of the error's details.
 */
package common;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;

import o.OperationListener;

/**
 * Ends the screen's progress once a code from a link has been resolved; a failure is reported
 * through onRequestFailed.
 */
public final class RetryAction implements OperationListener {
    private final NotificationContract.NotificationView view;

    public RetryAction(NotificationContract.NotificationView view) {
        this.view = view;
    }

    @Override
    public void onOperationFailed(OperationType operationType, ModuleError error, StartingOrigin origin) {
        view.onRequestFailed();
    }

    @Override
    public void onOperationStarted(OperationType type, StartingOrigin origin) {
        view.hideProgress();
    }

    /**
     * The processing response is not read; only its arrival counts.
     */
    @Override
    public void onQrCodeProcessed(OperationType operationType, QrCodeProcessingResponse response) {
        view.hideProgress();
    }
}
