package o

/**
 * The pay-later registration service the registration view model is built with; the view model
 * calls none of its members.
 */
interface PayLaterRegistrationService
