package o;

/**
 * Takes the SMS token the user entered; cancelled is true when the user gave up the verification.
 */
public interface TokenSubmitter {
    void submitToken(String token, boolean cancelled);
}
