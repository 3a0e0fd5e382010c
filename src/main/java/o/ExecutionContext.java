package o;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context under the name o.WrappedContext extends (the Kotlin files import
 * CoroutineContext as ExecutionContext).
 */
public interface ExecutionContext extends CoroutineContext {
}
