/*
 * Maps the registration state to a coloured payment background holding the status icon, the
 * merchant name and, unless a request is in progress, the register and cancel buttons.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.R
import common.ConfirmationColor
import common.PaymentBackground
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import shared.UofRegistrationUiState

/**
 * The merchant registration screen: the merchant, its status icon, and the buttons to register or
 * cancel; a registration end ([effect]) is handed to the actions' result handler once.
 */
@Composable
internal fun RegistrationContent(
    state: UofRegistrationUiState,
    effect: RegistrationEvent?,
    actions: RegistrationActions,
    imageLoader: ImageLoader,
) {
    // Keyed by the event, so onResult runs once per distinct value; an equal event on a later
    // recomposition does not rerun it, and a new one restarts it.
    effect?.let { LaunchedEffect(it) { actions.onResult(it) } }
    val progressing = state.confirmationType == ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING
    PaymentBackground(progressing, ConfirmationColor.from(state.confirmationType).color()) {
        Column(Modifier.padding(24.dp)) {
            state.statusIcon?.Content()
            state.merchantName?.let { Text(it) }
            // While the confirmation type is neutral-progressing the buttons are left out, so
            // neither register nor cancel can be tapped mid-request.
            if (!progressing) {
                Button(onClick = actions.onActivate) { Text(stringResource(R.string.pkapp_registerExpressCheckout_button_register)) }
                TextButton(onClick = actions.onCancel) { Text(stringResource(R.string.pkapp_payment_button_cancel)) }
            }
        }
    }
}
