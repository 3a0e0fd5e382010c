/*
 * Forwards each non-null input to the delegate stored in handler. Handler must be assigned first,
 * or the Kotlin runtime throws an uninitialized-property exception before delegating.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeHandler implements InputHandler {
    public InputDelegate handler;

    @Override
    public final HandlerResult handle(HandlerInput input) {
        Intrinsics.checkNotNullParameter(input, "");
        InputDelegate delegate = this.handler;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            delegate = null;
        }
        return delegate.handle(input);
    }
}
