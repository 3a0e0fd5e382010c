package o;

/**
 * How a failed callback is cleaned up (o.CallbackFailure.getCleanupPolicy); the tree names no members.
 */
public interface CleanupPolicy {
}
