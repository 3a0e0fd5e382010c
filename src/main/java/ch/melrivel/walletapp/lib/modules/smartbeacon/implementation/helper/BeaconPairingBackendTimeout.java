/*
 * Single-instance holder of the bounds for the pairing backend timeout in seconds; the default
 * equals the minimum.
 */
package ch.melrivel.walletapp.lib.modules.smartbeacon.implementation.helper;

public enum BeaconPairingBackendTimeout
{

    INSTANCE;

    public static final int MINIMUM_TIMEOUT_IN_SECONDS = 3;
    public static final int MAXIMUM_TIMEOUT_IN_SECONDS = 10;
    public static final int DEFAULT_TIMEOUT_IN_SECONDS = 3;


    /**
     * The check is inclusive: 3 and 10 pass, while 2 and 11 fail.
     */
    public final boolean isTimeoutValid(int timeoutInSeconds)
    {
        return timeoutInSeconds >= MINIMUM_TIMEOUT_IN_SECONDS && timeoutInSeconds <= MAXIMUM_TIMEOUT_IN_SECONDS;
    }

}
