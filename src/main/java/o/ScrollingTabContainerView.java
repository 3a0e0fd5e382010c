/*
 * Holds two static int fields and a shared lock object, with no behavior of its own.
 */
package o;

public final class ScrollingTabContainerView {
    public static int firstCounter;
    public static final Object lock = new Object();
    public static int secondCounter;
}
