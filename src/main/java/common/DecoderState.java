package common;

/**
 * Scratch state shared by ContentMessageParser's string decoding: the lock it decodes under and
 * its counters; IdentificationDocumentTypeFragment decodes under the same lock with its pair
 * index and the rows and columns of the pair.
 */
public final class DecoderState {
    public static final Object LOCK = new Object();
    static int writeCount;
    static int readCount;
    static int waitCount;
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DecoderState() {
    }
}
