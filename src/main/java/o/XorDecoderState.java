package o;

/** Scratch state of PaymentSignCallback's decoding. */
final class XorDecoderState {
    static final Object lock = new Object();
    static int firstCounter;
    static int secondCounter;
}
