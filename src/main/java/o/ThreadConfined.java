/*
 * Pairs a value with the thread that constructed the wrapper.
 */
package o;

public final class ThreadConfined<T> {
    public final Thread creatorThread;
    public final T value;

    public ThreadConfined(T t) {
        this.value = t;
        this.creatorThread = Thread.currentThread();
    }
}
