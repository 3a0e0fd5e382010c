package o;

/**
 * Callback that exposes its associated CleanupTask.
 */
public interface CleanupCallback {
    CleanupTask getCleanupTask();
}
