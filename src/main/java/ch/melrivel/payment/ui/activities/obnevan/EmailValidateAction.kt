package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo as EmailAddress
import app.EmailPatterns
import app.EmailViewModel
import app.NavIds
import o.ContentView as SharedViewModel
import o.ObneVanForm as ObneVanInfo
import ch.melrivel.payment.ui.activities.common.FieldValidationState

/** Confirm action of the email screen: validates the email, rejects one already in use, otherwise stores it and leaves. */
internal class EmailValidateAction(
    private val viewModel: EmailViewModel,
    private val sharedViewModel: SharedViewModel,
    private val originalEmail: EmailAddress,
    private val obneVan: ObneVanInfo,
    private val activity: ObneVanActivity,
    private val wasDefaultEmail: Boolean,
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Codes fall back to an empty list when the shared MELRIVEL ID is not loaded, so the duplicate
     * check then never matches.
     */
    override fun invoke() {
        val codes = sharedViewModel.state.value.form?.info?.emails ?: emptyList()
        // Stores the result of updateEmail on the MELRIVEL ID and then leaves the screen.
        val handleEmailField = { email: EmailAddress, isDefaultEmail: Boolean ->
            obneVan.email = ObneVanActivity.updateEmail(
                activity = activity,
                isCommitValidation = false,
                wasDefaultEmail = wasDefaultEmail,
                wasEditing = isDefaultEmail,
                originalEmail = originalEmail,
                selectedEmail = email,
                codes = obneVan.info?.emails.orEmpty(),
                shippingContact = obneVan.email,
                existingAddress = null,
                sharedViewModel = sharedViewModel
            )
            navController.navigate(NavIds.NEXT_DESTINATION.route)
        }
        // The email is read once, so validation, the duplicate check and saving all use the same
        // value.
        val viewState3 = viewModel.state.value.email
        val validationResult = FieldValidationState.Companion.validatePattern(
            viewState3.value,
            EmailPatterns.EMAIL)
        // The validation result is stored before the branches, so the field shows its state even
        // when the email is rejected.
        do {
            val currentState3 = viewModel.state.value
        } while (!viewModel.state.compareAndSet(currentState3, currentState3.copy(validationState = validationResult)))
        val isValid2 = validationResult == FieldValidationState.CORRECT
        // Saved as default when the email was not edited, or when it is already the default.
        val shouldSaveAsDefault = !viewModel.state.value.isEdited || viewModel.state.value.isDefault
        // An email matching an existing code is rejected only when it differs from the original,
        // so confirming an unchanged email is not reported as a duplicate.
        if (viewState3 in codes && viewState3 != originalEmail) {
            do {
                val prev = viewModel.state.value
            } while (!viewModel.state.compareAndSet(prev, prev.copy(showDuplicateEmailError = true)))
        } else if (isValid2) {
            // An invalid email does nothing further; the stored validation state shows the error.
            handleEmailField.invoke(viewState3, shouldSaveAsDefault)
        }
    }
}
