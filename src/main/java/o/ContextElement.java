/*
 * A CoroutineContext that also exposes the key identifying it.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext {
    CoroutineContext.Key<?> key();
}
