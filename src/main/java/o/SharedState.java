/*
 * Process-wide lock object and int counter, shared through static fields.
 */
package o;

public final class SharedState {
    public static final Object lock = new Object();
    public static int counter = 0;
}
