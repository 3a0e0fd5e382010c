package ch.melrivel.walletapp.lib.modules.smartbeacon.enums;

/**
 * Defines the current pairing status of SmartBeacon.
 */
public enum BeaconPairingState
{

    /**
     * The SmartBeacon is ready for payment (connected & paired)
     */
    READY,

    /**
     * The SmartBeacon is currently being scanned
     * for discoverable beacons in reach.
     */
    TRYING_TO_PAIR,

    /**
     * The SmartBeacon is currently executing
     * a pairing request with a previously discovered beacon.
     */
    IN_PROGRESS,

    /**
     * The SmartBeacon is currently paired with a {@link ch.melrivel.blepairing.Beacon}.
     */
    PAIRED,

    /**
     * Error case.
     */
    UNKNOWN

}
