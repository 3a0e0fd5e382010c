package o

/**
 * Defaults describe an empty form with continue disabled, no dialog and no loading.
 */
data class ReboardingEnterPinUiState(
    val phoneNumber: String = "",
    val pin: String = "",
    val showAdditionalAccountOptions: Boolean = false,
    val continueEnabled: Boolean = false,
    val dialogType: DialogType? = null,
    val loading: Boolean = false
)
