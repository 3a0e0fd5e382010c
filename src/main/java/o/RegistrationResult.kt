package o

/**
 * Result of a registration.
 */
interface RegistrationResult
