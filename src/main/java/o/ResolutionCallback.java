/*
 * Turns the resolver's outcome into calls on the controller's handlers and events on the
 * OperationListener. onCodeResolved branches on the response's QR type. UoF and payment types go
 * to the UoF and payment handlers and are reported as started. URL types are rewritten and passed
 * through as processed. Any other type is reported as failed. Beacon results are reported as
 * started straight away, and resolver errors become a CodeResolverError failure.
 */
package o;

import android.net.Uri;

import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.QrType;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverError;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationControlModuleError;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

import java.util.Locale;

final class ResolutionCallback implements CodeResolutionListener {
    private OperationController controller;
    /**
     * Receives started, processed and failed events alike. startPayment creates a new instance for
     * each call.
     */
    private OperationListener failureCallback;

    ResolutionCallback(OperationController operationController, OperationListener operationListener) {
        this.controller = operationController;
        this.failureCallback = operationListener;
    }

    @Override
    public final void onCodeResolved(String str, QrCodeProcessingResponse qrCodeProcessingResponse) {
        AppLogger.debug("OperationControlModule", String.format(Locale.getDefault(), "resolved code: %s, received response %s", new Object[]{str, qrCodeProcessingResponse}));
        OperationController operationController = this.controller;
        OperationListener listener = this.failureCallback;
        QrType qrType = qrCodeProcessingResponse.identifier;
        PaymentInformationResponse paymentInformationResponse = qrCodeProcessingResponse.initiatePayment;
        // The origin comes only from initiatePayment, so it is null whenever that part of the
        // response is absent.
        StartingOrigin startingOrigin = paymentInformationResponse != null ? paymentInformationResponse.startingOrigin : null;
        OperationControlModuleError operationControlModuleError;
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (qrType == null) {
            listener.onOperationFailed(OperationType.UNKNOWN, new OperationControlModuleError("no identifier provided."), startingOrigin);
            return;
        }
        switch (qrType) {
            case UOF:
                operationController.uofModule.processUof(qrCodeProcessingResponse);
                // The listener hears of the start only after processUof returns.
                listener.onOperationStarted(OperationType.valueForResolvedCode(qrType), startingOrigin);
                return;
            case PAYMENT:
                try {
                    operationController.paymentModule.initializePayment(qrCodeProcessingResponse.initiatePayment);
                    listener.onOperationStarted(OperationType.valueForResolvedCode(qrType), startingOrigin);
                    return;
                } catch (PaymentModuleException e) {
                    operationControlModuleError = new OperationControlModuleError("pkapp_twintlibrary_error_unableToStartPaymentOperation", "Error occurred while calling initializePayment", e);
                    listener.onOperationFailed(OperationType.PAYMENT, operationControlModuleError, startingOrigin);
                    return;
                }
            case PAYMENT_WITH_UOFREGISTRATION:
                try {
                    operationController.paymentModule.initializeCombinedPayment(qrCodeProcessingResponse.combinedPaymentUof);
                    // UoF processing runs only after the combined payment was initialized; if
                    // initializeCombinedPayment throws, processUof is skipped.
                    operationController.uofModule.processUof(qrCodeProcessingResponse);
                    listener.onOperationStarted(OperationType.valueForResolvedCode(qrType), startingOrigin);
                    return;
                } catch (PaymentModuleException e2) {
                    operationControlModuleError = new OperationControlModuleError("pkapp_twintlibrary_error_unableToStartPaymentOperation", "Error occurred while calling initializePayment", e2);
                    listener.onOperationFailed(OperationType.PAYMENT_WITH_UOFREGISTRATION, operationControlModuleError, startingOrigin);
                    return;
                }
            case CAMPAIGNING:
            case OPEN_URL:
                // Without a URL object, the response is passed on unchanged.
                if (qrCodeProcessingResponse.url != null) {
                    // The URL is parsed and combined with this app's package name by
                    // UrlParams.withPackageName. The result is written back into the response
                    // object, so anyone holding the response sees the change.
                    Uri build = UrlParams.withPackageName(UrlHelper.parse(qrCodeProcessingResponse.url.url), operationController.context.context.getApplicationContext().getPackageName());
                    qrCodeProcessingResponse.url.url = build.toString();
                }
                // The whole response is passed, so the listener can reach the URL.
                listener.onQrCodeProcessed(OperationType.valueForResolvedCode(qrType), qrCodeProcessingResponse);
                return;
            default:
                // Any QrType not handled above is reported as an UNKNOWN failure whose message
                // ends with the type's name.
                OperationType operationType = OperationType.UNKNOWN;
                StringBuilder stringBuilder = new StringBuilder("unsupported code resolution result type for use with operation controller ");
                stringBuilder.append(qrType.name());
                listener.onOperationFailed(operationType, new OperationControlModuleError(stringBuilder.toString()), startingOrigin);
                return;
        }
    }

    @Override
    public final void onBeaconCodeResolved(String str, StartingOrigin startingOrigin) {
        AppLogger.debug("OperationControlModule", String.format(Locale.getDefault(), "resolved code: %s", new Object[]{str}));
        // No handler is called here; only the start is reported, with BEACON_PAYMENT as its type.
        this.failureCallback.onOperationStarted(OperationType.BEACON_PAYMENT, startingOrigin);
    }

    @Override
    public final void onCodeResolutionFailed(String str, String str2, String str3, StartingOrigin startingOrigin) {
        AppLogger.error("OperationControlModule", String.format(Locale.getDefault(), "Could not resolve code: %s, received error - error_key: %s, error message: %s", new Object[]{str, str2, str3}));
        // The resolver's error key and message are kept in the CodeResolverError. The type is
        // UNKNOWN because no QR type was resolved.
        this.failureCallback.onOperationFailed(OperationType.UNKNOWN, new CodeResolverError(str2, str3), startingOrigin);
    }
}
