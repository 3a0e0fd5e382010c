package o

/**
 * The user's actions on the registration screen and the handler of its end.
 */
data class RegistrationActions(
    val onActivate: () -> Unit,
    val onCancel: () -> Unit,
    val onResult: (RegistrationEvent) -> Unit,
)
