package common;

/**
 * Told the steps of a running pairing: connected, challenge written, authenticating, completed,
 * disconnected.
 */
public interface PairingProgressListener {
    void onConnected();

    void onChallengeWritten();

    void onAuthenticating();

    void onCompleted();

    void onDisconnected();
}
