package o;

/**
 * Events of a connection to a smart beacon, in the order of a payment over it (BeaconEventLogger
 * logs each).
 */
public interface BeaconConnectionListener {
    void onConnected();

    void onChallengeSent();

    void onResponseReceived();

    void onTransactionCodeSent();

    void onDisconnected();
}
