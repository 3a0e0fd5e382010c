package o;

/** Scratch state of PaymentSignCallback's and P2PRequestMoney's decoding. */
final class XorDecoderState {
    static final Object lock = new Object();
    static int firstCounter;
    static int secondCounter;
    static int key;
    static int index;
}
