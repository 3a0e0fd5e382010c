/*
 * Immutable holder tying a button to two requests. All three must be non-null, and the constructor
 * checks this before any field is set.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class CredentialRequests {
    final CredentialButton button;
    final CredentialRequest firstRequest;
    final CredentialRequest secondRequest;

    public CredentialRequests(CredentialButton button, CredentialRequest firstRequest, CredentialRequest secondRequest) {
        Intrinsics.checkNotNullParameter(button, "");
        Intrinsics.checkNotNullParameter(firstRequest, "");
        Intrinsics.checkNotNullParameter(secondRequest, "");
        this.button = button;
        this.firstRequest = firstRequest;
        this.secondRequest = secondRequest;
    }
}
