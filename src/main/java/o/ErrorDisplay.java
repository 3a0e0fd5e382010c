package o;

/**
 * A view that shows errors (o.ScanCallbacks.View); the tree names no members.
 */
public interface ErrorDisplay {
}
