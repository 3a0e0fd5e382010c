/*
 * Picks the missing-entry text that belongs to an overview field and lets the field's validation
 * state decide whether it is shown; a null state gives no message for any field.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField

/** What the MELRIVEL ID's overview says under a missing default entry ([DefaultDetailsBlockLambda]); nothing otherwise. */
@Composable
internal fun validationMessage(field: ObneVanOverviewField, state: FieldValidationState?): String? = when (field) {
    // The string resource is resolved before the state is consulted.
    ObneVanOverviewField.ADDRESS -> state?.getErrorMessageForState(stringResource(R.string.pkapp_obneVan_error_missingShippingAddress))
    ObneVanOverviewField.EMAIL -> state?.getErrorMessageForState(stringResource(R.string.pkapp_obneVan_error_missingEmail))
    ObneVanOverviewField.PHONE_NUMBER -> state?.getErrorMessageForState(stringResource(R.string.pkapp_obneVan_error_missingPhoneNumber))
    // GTC always yields null, whatever its state.
    ObneVanOverviewField.GTC -> null
}
