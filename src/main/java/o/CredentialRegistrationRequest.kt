package o

/**
 * A body of GeneralBackendClient's credential registration (the PIN definition and PIN entry steps).
 * The credential itself comes from the security core, which is not in the tree, so it has no fields.
 */
class CredentialRegistrationRequest
