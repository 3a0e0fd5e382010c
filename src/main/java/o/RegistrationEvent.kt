package o

/**
 * How a merchant registration ended: registered with the merchant named in [Success.message], or
 * closed without a registration.
 */
sealed class RegistrationEvent {
    data class Success(val message: String?) : RegistrationEvent()

    object Closed : RegistrationEvent()
}
