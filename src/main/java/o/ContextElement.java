package o;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends ExecutionContext {
    /**
     * The key that identifies this element.
     */
    CoroutineContext.Key<?> key();
}
