package o;

/**
 * A cleanup task handed out by CleanupTaskProvider and collected by CompositeListener.
 */
public interface CleanupTask {
}
