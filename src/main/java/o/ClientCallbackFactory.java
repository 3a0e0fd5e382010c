/*
 * Contract for turning a CallbackPrompt into a CallbackResult, plus a singleton implementation
 * that rejects a null prompt and otherwise yields null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface ClientCallbackFactory
{
    CallbackResult create(CallbackPrompt prompt);

    // Factory that creates no result.
    final class Empty implements ClientCallbackFactory
    {
        /**
         * Shared instance; the private constructor keeps it the only one.
         */
        public static final ClientCallbackFactory.Empty INSTANCE = new ClientCallbackFactory.Empty();

        private Empty() {}

        @Override
        public final CallbackResult create(CallbackPrompt prompt)
        {
            Intrinsics.checkNotNullParameter(prompt, "");
            return null;
        }
    }
}
