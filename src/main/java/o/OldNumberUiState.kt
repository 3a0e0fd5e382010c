/*
 * Holds the immutable screen state for entering an old phone number: input text, continue-button
 * flag, error and loading.
 */
package o

data class OldNumberUiState(
    val oldPhoneNumber: String = "",
    val continueEnabled: Boolean = false,
    val error: Throwable? = null,
    val loading: Boolean = false
) {
    override fun toString(): String =
        "ReboardingProvideOldNumberUiState(oldPhoneNumber=$oldPhoneNumber, continueEnabled=$continueEnabled, error=$error, loading=$loading)"
}
