/*
 * Holds screen state with merchant name, confirmation type, status icon and result action;
 * defaults give a pulsing neutral confirmation with nothing else set.
 */
package shared

import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import o.StatusIcon

internal data class UofRegistrationUiState(
    val merchantName: String? = null,
    val confirmationType: ConfirmationType = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
    val statusIcon: StatusIcon? = null,
    val resultAction: ResultAction? = null,
)
