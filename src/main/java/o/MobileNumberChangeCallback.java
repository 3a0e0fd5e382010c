/*
 * Backend callback for a mobile number change request. It relays success or failure to the owning
 * interactor's result broadcaster under the "DevicePairingService" source.
 */
package o;

import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse;
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

final class MobileNumberChangeCallback implements BackendCallback {
    private DevicePairingInteractor interactor;

    MobileNumberChangeCallback(DevicePairingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override // common.BackendCallback
    public final void onSuccess(Object obj, ResponseMetaDTO responseMetaDTO) {
        // The payload is cast to MobileNumberUpdateResponse, so any other payload type throws
        // ClassCastException here.
        this.interactor.resultHandler.sendResult("DevicePairingService", PhoneNumberPairingBroadcast.DEVICE_INFORMATION_RESULT, (MobileNumberUpdateResponse) obj);
    }

    /**
     * Nothing runs on completion; all reporting happens in onSuccess and onError.
     */
    @Override // common.BackendCallback
    public final void onComplete(ResponseMetaDTO responseMetaDTO) {
    }

    @Override // common.BackendCallback
    public final void onError(Throwable th, ResponseMetaDTO responseMetaDTO) {
        this.interactor.resultHandler.sendError("DevicePairingService", PhoneNumberPairingBroadcast.DEVICE_INFORMATION_ERROR, th);
    }
}
