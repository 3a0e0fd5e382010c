package o

import androidx.compose.runtime.Composable
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField

// Re-runs the additional information block (AdditionalInformationContent) with the arguments captured at composition time.
class AdditionalInformationBlockRestart(
    private val operation: ObneVanOperation,
    private val onLinkClick: (String) -> Unit,
    private val onConditionsAcceptedChange: (Boolean) -> Unit,
    private val fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    private val areConditionsAccepted: Boolean,
    private val isPrepaidEnabledFeatureFlag: Boolean,
) {

    /**
     * Recomposing this block passes the stored arguments through unchanged, so it draws the same
     * conditions and caption state that was captured.
     */
    @Composable
    operator fun invoke() {
        // Every stored field is forwarded by name; a field added to AdditionalInformationContent
        // must also be stored here.
        AdditionalInformationContent(
            operation = operation,
            onLinkClick = onLinkClick,
            onConditionsAcceptedChange = onConditionsAcceptedChange,
            fieldStates = fieldStates,
            areConditionsAccepted = areConditionsAccepted,
            isPrepaidEnabledFeatureFlag = isPrepaidEnabledFeatureFlag
        )()
    }
}
