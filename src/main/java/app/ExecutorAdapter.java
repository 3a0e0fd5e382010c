package app;

/**
 * Adapter of an executor that an ExecutorFactory creates.
 */
public interface ExecutorAdapter {
}
