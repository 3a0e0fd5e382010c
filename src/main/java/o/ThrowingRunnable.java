/*
 * Like Runnable, except that execute may throw any Throwable, including checked exceptions.
 */
package o;

public interface ThrowingRunnable {
    void execute() throws Throwable;
}
