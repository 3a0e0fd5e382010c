/*
 * Implements a scoped lookup: it builds a credential prompt holder from the stored source for the
 * given scope and hands it to the resolver. A null holder returns null without reaching the
 * resolver.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPromptBuilder
        implements ScopedLookup {
    private final PromptSource callback;
    private final PromptResolver authenticator;

    public AuthPromptBuilder(PromptSource callback,
                             PromptResolver authenticator) {
        Intrinsics.checkNotNull(callback, "");
        Intrinsics.checkNotNull(authenticator, "");
        this.callback = callback;
        this.authenticator = authenticator;
    }

    @Override
    public LookupResult lookup(Scope scope) {
        Intrinsics.checkNotNull(scope, "");
        CredentialPromptHolder prompt = CredentialPromptBuilder.create(callback, scope);
        if (prompt == null) {
            return null;
        }
        // Runs the scope check on the holder's callback before the resolver sees the prompt, so
        // resolution only runs after that check.
        NullChecks.checkScope(prompt.getCallback(), scope);
        return authenticator.resolve(prompt);
    }
}
