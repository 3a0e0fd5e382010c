package app;

/**
 * The scratch state SslContextProvider's string decoder shares between calls: its lock and loop
 * counters (the decoded values stay hidden).
 */
final class CharDecoderState {
    static final Object LOCK = new Object();
    static int writeCount;
    static int readCount;
    static int waitCount;
}
