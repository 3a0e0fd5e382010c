/*
 * Wraps a HeldContext as a coroutine context element registered under the given key, and prints it
 * as "Cxt { ... }" using the held context's own toString.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder extends AbstractContextElement implements WrappedContext {
    private final HeldContext context;

    public ContextHolder(HeldContext context, ContextKey key, CoroutineContext outerContext) {
        // A null context or key throws here through Kotlin's parameter check; outerContext is not
        // checked.
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(key, "");
        super(key);
        this.context = context;
    }

    @Override
    public final String toString() {
        return "Cxt { " + this.context + " }";
    }
}
