/*
 * A listener that receives events as two strings plus a long, and tick callbacks carrying a long
 * value.
 */
package o;

public interface TimedEventListener {
    void onEvent(String str, String str2, long j);

    void onTick(long j);
}
