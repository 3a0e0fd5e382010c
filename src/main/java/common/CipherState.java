package common;

/**
 * Shared scratch state of the string decoding loop of the beacon pairing that locks on it; holds no table
 * or value.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;

    private CipherState() {
    }
}
