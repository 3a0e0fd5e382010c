package app;

/**
 * The scratch state SslContextProvider's and CertificateProvider's string decoders share between
 * calls: their lock and loop counters (the decoded values stay hidden).
 */
final class CharDecoderState {
    static final Object LOCK = new Object();
    static final Object lock = LOCK;
    static int writeCount;
    static int readCount;
    static int waitCount;
    static int index;
    static char currentChar;
    static int rotation;
}
