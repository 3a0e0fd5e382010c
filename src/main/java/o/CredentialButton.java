package o;

/**
 * A device credential button (CredentialRequests holds one, SelectionOptions lists them); no caller
 * calls a member of it.
 */
public interface CredentialButton {
}
