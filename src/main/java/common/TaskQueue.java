package common;

/**
 * A queue of tasks kept in its store.
 */
public final class TaskQueue {
    private final QueueStore store;

    public TaskQueue(QueueStore store) {
        this.store = store;
    }
}
