/*
 * Process-wide lock object and a public static counter starting at zero.
 */
package o;

public final class LockHolder {
    public static final Object LOCK = new Object();
    public static int count = 0;
}
