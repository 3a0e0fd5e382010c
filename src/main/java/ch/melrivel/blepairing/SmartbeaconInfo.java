package ch.melrivel.blepairing;

/**
 * One smart beacon service UUID the detection looks for, with the RSSI threshold that counts as close, the
 * RSSI delta and the payment method it supports (app.RemoteConfigManager makes them from the mobile
 * configuration).
 */
public final class SmartbeaconInfo {
    public final String smartbeaconUuid;
    public final Float rssiThreshold;
    public final Float rssiDelta;
    public final PaymentMethod supportedPaymentMethod;

    public SmartbeaconInfo(String smartbeaconUuid, float rssiThreshold, float rssiDelta, PaymentMethod supportedPaymentMethod) {
        this.smartbeaconUuid = smartbeaconUuid;
        this.rssiThreshold = rssiThreshold;
        this.rssiDelta = rssiDelta;
        this.supportedPaymentMethod = supportedPaymentMethod;
    }
}
