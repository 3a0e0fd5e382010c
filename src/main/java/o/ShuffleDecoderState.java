package o;

/** Scratch state of P2PSettings' decoding: its lock and loop index (the decoded paths stay hidden). */
final class ShuffleDecoderState {
    static final Object lock = new Object();
    static int index;
}
