/*
 * Implementers hand out their CleanupTask through this single accessor.
 */
package o;

public interface CleanupTaskProvider {
    CleanupTask getCleanupTask();
}
