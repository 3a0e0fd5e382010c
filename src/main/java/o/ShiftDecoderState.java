package o;

/** Scratch state of PaymentSigner's decoding. */
final class ShiftDecoderState {
    static final Object LOCK = new Object();
    static int writeCount;
    static int readCount;
    static int waitCount;
}
