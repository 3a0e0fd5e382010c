package common;

/**
 * Scratch state shared by ContentMessageParser's string decoding: the lock it decodes under and
 * its counters.
 */
final class DecoderState {
    static final Object LOCK = new Object();
    static int writeCount;
    static int readCount;
    static int waitCount;

    private DecoderState() {
    }
}
