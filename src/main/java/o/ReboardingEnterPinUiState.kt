package o

/**
 * Defaults describe an empty form with continue disabled, no dialog and no loading.
 */
data class ReboardingEnterPinUiState(
    val phoneNumber: String = "",
    val pin: String = "",
    val showAdditionalAccountOptions: Boolean = false,
    val isPinValid: Boolean = false,
    val dialogType: DialogType? = null,
    val isLoading: Boolean = false,
    /** Set once the backend re-boarded this device. */
    val reboarded: Boolean = false,
    /** The top bar's title; the re-boarding step leaves it empty. */
    val topBarTitle: String = ""
)
