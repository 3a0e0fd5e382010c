package o;

import common.RuntimeChecks;

final class CredentialRequests {
    final CredentialButton button;
    final CredentialRequest firstRequest;
    final CredentialRequest secondRequest;

    /**
     * All three parts are required. A null argument fails its check before any field is assigned.
     */
    public CredentialRequests(CredentialButton button, CredentialRequest firstRequest, CredentialRequest secondRequest) {
        RuntimeChecks.checkParameterNotNull(button, "");
        RuntimeChecks.checkParameterNotNull(firstRequest, "");
        RuntimeChecks.checkParameterNotNull(secondRequest, "");
        this.button = button;
        this.firstRequest = firstRequest;
        this.secondRequest = secondRequest;
    }
}
