package decoding;

/**
 * Shared working state of a string decoder (org.bouncycastle.pqc.crypto.mceliece.Utils): the
 * lock it holds and the index, pair and table positions it steps through. Only the fields its
 * users name.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
