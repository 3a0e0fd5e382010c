/*
 * Renders the address, email and phone rows of the form overview as three mandatory section
 * fields, each with its own icon and click callback. Each row is built the same way: the form's
 * value becomes display text or null, the matching fieldStates entry is turned into an error
 * message by validationMessage, and both go to SectionField. A field with no entry in fieldStates
 * reaches validationMessage as null.
 */
package o

import androidx.compose.runtime.Composable

import ch.bcv.melrivel.R
import ch.melrivel.payment.R as IconsR
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField
import obnevan.toDisplayString

internal class DefaultDetailsBlockLambda(
    private val obneVan: ObneVanForm,
    private val fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    private val onManageAddressClick: () -> Unit,
    private val onManageEmailClick: () -> Unit,
    private val onManagePhoneClick: () -> Unit,
) {
    @Composable operator fun invoke() {
        // The safe call keeps the text null when the form has no address.
        val addressValue = obneVan.address?.toDisplayString()
        val addressValidationResult =
            validationMessage(ObneVanOverviewField.ADDRESS, fieldStates[ObneVanOverviewField.ADDRESS])
        SectionField(
            label = R.string.pkapp_obneVan_button_manageAddress,
            text = addressValue,
            isMandatory = true,
            startIcon = IconsR.drawable.ic_location,
            onClick = onManageAddressClick,
            errorMessage = addressValidationResult
        )
        val emailValue = obneVan.email?.value
        val emailValidationResult =
            validationMessage(ObneVanOverviewField.EMAIL, fieldStates[ObneVanOverviewField.EMAIL])
        SectionField(
            label = R.string.pkapp_obneVan_button_manageEmail,
            text = emailValue,
            isMandatory = true,
            startIcon = IconsR.drawable.ic_mail,
            onClick = onManageEmailClick,
            errorMessage = emailValidationResult
        )
        // let runs formatPhoneNumber only when a phone number is set; otherwise the text stays
        // null.
        val phoneNumberValue = obneVan.phoneNumber?.let { it.value.formatPhoneNumber() }
        val phoneValidationResult =
            validationMessage(ObneVanOverviewField.PHONE_NUMBER, fieldStates[ObneVanOverviewField.PHONE_NUMBER])
        SectionField(
            label = R.string.pkapp_obneVan_button_managePhone,
            text = phoneNumberValue,
            isMandatory = true,
            startIcon = IconsR.drawable.ic_phone,
            onClick = onManagePhoneClick,
            errorMessage = phoneValidationResult
        )
    }
}
