/*
 * Marks an ExecutorAdapter that may wrap another adapter and can return the wrapped one.
 */
package o;

public interface WrappingExecutorAdapter extends ExecutorAdapter {
    
    boolean isWrapping();

    ExecutorAdapter getWrapped();
}
