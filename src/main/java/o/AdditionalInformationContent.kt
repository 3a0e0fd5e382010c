/*
 * Renders the end of the overview form: a conditions block while creating, and a centred caption
 * while the prepaid flag is off. All state comes from constructor values. Acceptance changes and
 * link taps leave only through the two callbacks, so the caller holds the acceptance state and
 * must pass the new value on the next invocation.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField
import obnevan.ConditionsBlock

class AdditionalInformationContent(
    private val operation: ObneVanOperation,
    private val onLinkClick: (String) -> Unit,
    private val onConditionsAcceptedChange: (Boolean) -> Unit,
    private val fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    private val areConditionsAccepted: Boolean,
    private val isPrepaidEnabledFeatureFlag: Boolean,
) {

    @Composable
    operator fun invoke() {
        // The conditions block is only shown while creating.
        if (operation == ObneVanOperation.CREATE) {
            // With no GTC entry in fieldStates, validationState falls back to CORRECT, so an empty
            // map shows the block with no error.
            ConditionsBlock(
                modifier = Modifier.padding(top = 24.dp),
                onLinkClick = onLinkClick,
                onConditionsAcceptedChange = onConditionsAcceptedChange,
                validationState = fieldStates[ObneVanOverviewField.GTC] ?: (FieldValidationState.CORRECT),
                areConditionsAccepted = areConditionsAccepted,
            )
        }

        // Both checks are independent, so when operation is not CREATE and the flag is true,
        // nothing renders.
        if (!isPrepaidEnabledFeatureFlag) {
            // fillMaxWidth is what lets TextAlign.Center centre the caption across the whole
            // column rather than within the text's own width.
            Text(
                text = stringResource(R.string.pkapp_obneVan_text_runByMelrivel),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.secondaryTextColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
