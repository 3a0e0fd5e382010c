/*
 * Draws the conditions section as a stateless column: acceptance and validation state come in as
 * parameters and every user action leaves through a callback, so the caller owns all state.
 */
package obnevan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.common.FieldValidationState

/**
 * The conditions of a new MELRIVEL ID: the acceptance checkbox, the terms and data protection links (handed to
 * [onLinkClick]) and, once a save found them not accepted ([validationState] INCORRECT), the consent message.
 */
@Composable
fun ConditionsBlock(
    modifier: Modifier,
    onLinkClick: (String) -> Unit,
    onConditionsAcceptedChange: (Boolean) -> Unit,
    validationState: FieldValidationState,
    areConditionsAccepted: Boolean,
) {
    Column(modifier) {
        Row {
            // A tap passes the new value to onConditionsAcceptedChange; the box keeps showing the
            // old value until the caller recomposes with the new one.
            Checkbox(areConditionsAccepted, onConditionsAcceptedChange)
            Text(stringResource(R.string.pkapp_obneVan_text_conditions), Modifier.padding(top = 12.dp))
        }
        // The link addresses are resolved here, outside the button lambdas, because stringResource
        // can only be called during composition.
        val gtc = stringResource(R.string.pkapp_obneVan_link_gtc)
        val dataProtection = stringResource(R.string.pkapp_obneVan_link_dataProtectionPolicy)
        Row {
            TextButton({ onLinkClick(gtc) }) { Text(stringResource(R.string.pkapp_obneVan_button_gtc)) }
            TextButton({ onLinkClick(dataProtection) }) { Text(stringResource(R.string.pkapp_obneVan_button_dataProtectionPolicy)) }
        }
        // Only INCORRECT shows the error; any other validation state leaves the message out.
        if (validationState == FieldValidationState.INCORRECT) {
            Text(stringResource(R.string.pkapp_obneVan_error_missingConsent), color = MaterialTheme.colors.error)
        }
    }
}
