package ch.melrivel.walletapp.lib.modules.smartbeacon.implementation.enums;

/**
 * Payment types (online and offline).
 */
public enum BeaconPaymentType
{

    /**
     * Offline payment
     */
    OFFLINE,

    /**
     * Online payment (needs network connection to mobile device)
     */
    ONLINE,

    /**
     * Error case.
     */
    UNKNOWN

}
