package o;

/**
 * Marker interface that adds no members to ExecutionContext.
 */
public interface WrappedContext extends ExecutionContext {
}
