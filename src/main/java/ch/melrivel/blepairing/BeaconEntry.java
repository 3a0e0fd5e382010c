package ch.melrivel.blepairing;

import core.BeaconHistory;
import core.RssiClassifier;

/**
 * One detected smart beacon: its device address and service UUID, the handle the detection gave it, the
 * classifier of its RSSI (null when no threshold is configured for the UUID), when it was seen, and what its
 * advertisement tells (version, protocol and version values, flag) and the configuration says (RSSI delta,
 * payment method).
 */
public final class BeaconEntry {
    public enum BeaconVersion {
        V1,
        V2_1,
        Unknown
    }

    public final String deviceAddress;
    public final String serviceUuid;
    public final RssiClassifier classifier;
    public final BeaconHistory history;
    public int handle;
    public BeaconVersion version;
    public int protocolValue;
    public int versionValue;
    public boolean flag;
    public float rssiDelta;
    public PaymentMethod paymentMethod;
    public double distance;

    public BeaconEntry(String deviceAddress, String serviceUuid, RssiClassifier classifier, BeaconHistory history) {
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
        this.classifier = classifier;
        this.history = history;
    }
}
