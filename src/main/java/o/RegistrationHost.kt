package o

/**
 * A screen that hosts a merchant registration: its path (also its analytics screen name) and
 * whether registering is possible.
 */
interface RegistrationHost {
    val registrationPath: String

    val isRegistrationEnabled: Boolean
}
