/*
 * Handles the backend reply to DevicePairingManager.sendDeviceInformation. On success it stores
 * the returned order UUID in the manager and broadcasts the response. On failure it logs the error
 * and broadcasts it on the same bus.
 */
package o;

import ch.melrivel.issuing.walletapp.model.MobileNumberVerificationResponse;
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

final class DeviceInfoCallback implements ResponseCallback {
    private DevicePairingManager owner;

    DeviceInfoCallback(DevicePairingManager devicePairingManager) {
        this.owner = devicePairingManager;
    }

    @Override
    public final void onSuccess(Object obj, ResponseMetaDTO responseMetaDTO) {
        MobileNumberVerificationResponse mobileNumberVerificationResponse = (MobileNumberVerificationResponse) obj;
        AppLogger.debug("business", "DefaultIssuerDevicePairingService#sendDeviceInformation", mobileNumberVerificationResponse);
        // A null response is still broadcast as a result, but the manager's orderUuid keeps its
        // previous value. verifyMobileNumber later reads that value and logs an error if it is
        // null.
        if (mobileNumberVerificationResponse != null) {
            this.owner.orderUuid = mobileNumberVerificationResponse.orderUuid;
        }
        this.owner.eventBus.broadcastResult("DevicePairingService", PhoneNumberPairingBroadcast.DEVICE_INFORMATION_RESULT, mobileNumberVerificationResponse);
    }

    @Override
    public final void onFailure(Throwable th, ResponseMetaDTO responseMetaDTO) {
        AppLogger.error("UI", th, new Object[]{"DefaultIssuerDevicePairingService#sendDeviceInformation failed"});
        this.owner.eventBus.broadcastError("DevicePairingService", PhoneNumberPairingBroadcast.DEVICE_INFORMATION_ERROR, th);
    }

    /**
     * Nothing is left to do after either outcome, because onSuccess and onFailure do all the work.
     */
    @Override
    public final void onComplete(ResponseMetaDTO responseMetaDTO) {
    }
}
