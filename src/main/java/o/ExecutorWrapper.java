/*
 * An ExecutorAdapter that also exposes another ExecutorAdapter through getExecutor.
 */
package o;

public interface ExecutorWrapper
        extends ExecutorAdapter {
    ExecutorAdapter getExecutor();
}
