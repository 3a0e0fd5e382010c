/*
 * Three public static counters and a shared lock object; nothing here updates them or ties the
 * counters to the lock.
 */
package o;

public final class getStart {
    public static int readCount = 0;
    public static int writeCount = 0;
    public static int waitCount = 0;
    public static final Object LOCK = new Object();
}
