/*
 * Handles the backend reply to the SMS-token request sent by
 * DevicePairingManager.verifyMobileNumber. It reports success or failure on the manager's
 * BroadcastBus under the DevicePairingService sender name.
 */
package o;

import ch.melrivel.issuing.walletapp.model.MobileNumberVerificationResponse;
import ch.melrivel.payment.business.registration.implementation.devicepairing.PhoneNumberPairingBroadcast;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

final class TokenValidationCallback implements ResponseCallback {
    private DevicePairingManager owner;

    TokenValidationCallback(DevicePairingManager devicePairingManager) {
        this.owner = devicePairingManager;
    }

    @Override
    public final void onSuccess(Object obj, ResponseMetaDTO responseMetaDTO) {
        MobileNumberVerificationResponse mobileNumberVerificationResponse = (MobileNumberVerificationResponse) obj;
        // Clearing orderUuid on success means a further verifyMobileNumber call needs a new
        // sendDeviceInformation first; otherwise it logs the null-UUID error.
        this.owner.orderUuid = null;
        AppLogger.debug("UI", "registerPhoneNumberWithSMSToken#requestCompleted", mobileNumberVerificationResponse);
        this.owner.eventBus.broadcastResult("DevicePairingService", PhoneNumberPairingBroadcast.TOKEN_VALIDATION_SUCCESS, mobileNumberVerificationResponse);
    }

    @Override
    public final void onFailure(Throwable th, ResponseMetaDTO responseMetaDTO) {
        // On failure orderUuid is left as it is, so the token can be sent again for the same
        // order.
        AppLogger.error("business", th, new Object[]{"DefaultIssuerDevicePairingService#registerPhoneNumberWithSMSToken failed"});
        this.owner.eventBus.broadcastError("DevicePairingService", PhoneNumberPairingBroadcast.TOKEN_VALIDATION_ERROR, th);
    }

    @Override
    public final void onComplete(ResponseMetaDTO responseMetaDTO) {
    }
}
