package o;

/**
 * Shared scratch state of the string decoding loops that lock on it (P2PGroupRequester's); holds no
 * table or value.
 */
final class CipherState {
    static final Object lock = new Object();
    static int index;

    private CipherState() {
    }
}
