package o

/**
 * State of the phone number entry step: the number typed, whether it may be sent, whether the save
 * runs, and the backend's message while its dialog shows.
 */
data class UiState(
    val phoneNumber: String = "",
    val enabled: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val showError: Boolean = false,
    // o.PreferencesViewModel's pay-later values
    val shouldDisplayEligibilityExplanationView: Boolean = false,
    val eligibility: BnplEligibility = BnplEligibility.UNKNOWN,
)
