/*
 * Cleanup callback that also carries a CallbackFailure describing its failure.
 */
package o;

public interface FailingCleanupCallback extends CleanupCallback {
    CallbackFailure getFailure();
}
