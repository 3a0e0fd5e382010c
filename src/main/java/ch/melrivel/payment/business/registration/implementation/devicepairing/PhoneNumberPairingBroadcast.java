package ch.melrivel.payment.business.registration.implementation.devicepairing;

/**
 * The outcomes the device pairing services broadcast on the "DevicePairingService" channel: the
 * device information (or number change) request and the SMS token validation, each as a result or
 * an error.
 */
public enum PhoneNumberPairingBroadcast {
    DEVICE_INFORMATION_RESULT,
    DEVICE_INFORMATION_ERROR,
    TOKEN_VALIDATION_SUCCESS,
    TOKEN_VALIDATION_ERROR
}
