package ch.melrivel.blepairing;

import core.BeaconHistory;
import core.RssiClassifier;

import o.RssiFilter;

/**
 * One detected smart beacon: its device address and service UUID, the handle the detection gave it, the
 * classifier of its RSSI (null when no threshold is configured for the UUID), when it was seen, and what its
 * advertisement tells (version, protocol and version values, whether it takes a transaction code in bursts)
 * and the configuration says (RSSI delta, payment method); a pairing adds its major and minor values (read
 * from beacons before V2.1) and the challenge it wrote with the beacon's two responses.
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
    /** The filter of its RSSI readings, by which a beacon filter orders the entries (strongest first). */
    public RssiFilter rssiFilter;
    public int handle;
    public BeaconVersion version;
    public int protocolValue;
    public int versionValue;
    public boolean supportsBurst;
    public float rssiDelta;
    public PaymentMethod paymentMethod;
    public double distance;
    public int major;
    public int minor;
    public String challenge;
    public String response;
    public String randomResponse;

    public BeaconEntry(String deviceAddress, String serviceUuid, RssiClassifier classifier, BeaconHistory history) {
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
        this.classifier = classifier;
        this.history = history;
    }
}
