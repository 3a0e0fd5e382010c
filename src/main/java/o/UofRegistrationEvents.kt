/*
 * Bundles registration callbacks: confirm and cancel clicks, plus finishing with a nullable
 * RegistrationResult.
 */
package o

data class UofRegistrationEvents(
        val onConfirmButtonClick: () -> Unit,
        val onCancelButtonClick: () -> Unit,
        val onFinishAction: (RegistrationResult?) -> Unit
)
