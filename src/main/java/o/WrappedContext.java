package o;

import kotlin.coroutines.CoroutineContext;

/**
 * Marker interface that adds no members to CoroutineContext.
 */
public interface WrappedContext extends CoroutineContext {
}
