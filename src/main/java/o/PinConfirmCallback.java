/*
 * Backend callback for a PIN confirmation. It turns the response's order state, or a backend
 * error, into a result or error broadcast under "DevicePairingService". It keeps the PIN that was
 * sent so onError can recognise the value "00000".
 */
package o;

import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse;
import ch.melrivel.issuing.walletapp.model.OrderState;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class PinConfirmCallback implements BackendCallback {
    private DevicePairingInteractor interactor;
    private String confirmationPin;

    PinConfirmCallback(DevicePairingInteractor interactor, String confirmationPin) {
        this.interactor = interactor;
        this.confirmationPin = confirmationPin;
    }

    @Override // common.BackendCallback
    public final void onSuccess(Object obj, ResponseMetaDTO responseMetaDTO) {
        MobileNumberUpdateResponse mobileNumberUpdateResponse = (MobileNumberUpdateResponse) obj;
        OrderState orderState = mobileNumberUpdateResponse.orderState;
        // Only SUCCESSFUL is sent as a result. FAILED, TIMEOUT, CANCELED_BY_PRIVATECUSTOMER and
        // any other state go out as errors carrying the state and no throwable. A null state
        // throws NullPointerException at the switch.
        switch (orderState) {
            case SUCCESSFUL:
                this.interactor.resultHandler.sendResult("DevicePairingService", orderState, mobileNumberUpdateResponse);
                return;
            case FAILED:
            case TIMEOUT:
            case CANCELED_BY_PRIVATECUSTOMER:
                this.interactor.resultHandler.sendError("DevicePairingService", orderState, null);
                return;
            default:
                this.interactor.resultHandler.sendError("DevicePairingService", orderState, null);
                return;
        }
    }

    @Override // common.BackendCallback
    public final void onComplete(ResponseMetaDTO responseMetaDTO) {
    }

    @Override // common.BackendCallback
    public final void onError(Throwable th, ResponseMetaDTO responseMetaDTO) {
        // The two checks are independent. A BackendModuleError with PIN "00000" sends two errors,
        // FAILED then CANCELED_BY_PRIVATECUSTOMER, while any other throwable with a different PIN
        // sends nothing.
        if (th instanceof BackendModuleError) {
            this.interactor.resultHandler.sendError("DevicePairingService", OrderState.FAILED, th);
        }
        if ("00000".equals(this.confirmationPin)) {
            this.interactor.resultHandler.sendError("DevicePairingService", OrderState.CANCELED_BY_PRIVATECUSTOMER, null);
        }
    }
}
