package common;

/**
 * Store of a task queue.
 */
public interface QueueStore {
}
