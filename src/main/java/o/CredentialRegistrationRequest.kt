package o

/**
 * A body of GeneralBackendClient's PIN steps (credential and new-PIN registration). Its fields come
 * with the steps that send it (PinDefinitionEntry, PinEntry, ReboardingPinReset), which are not in
 * the tree.
 */
class CredentialRegistrationRequest
