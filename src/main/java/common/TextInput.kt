package common

/**
 * The text input the registration container hands its steps (RegistrationFragment.RegistrationContainer).
 */
interface TextInput
