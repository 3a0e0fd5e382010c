package o;

/**
 * One of the two credential requests that CredentialRequests holds; no caller calls a member of it.
 */
public interface CredentialRequest {
}
