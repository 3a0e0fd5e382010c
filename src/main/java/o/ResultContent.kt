package o

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ResultUiState
import ch.bcv.melrivel.R
import common.ConfirmationColor
import common.PaymentBackground
import shared.ResultViewModel

/**
 * The result screen: its texts and amount on the colour of its confirmation type, a caller's own
 * content below them (the P2P contacts), the buttons' hint, its close and retry buttons and learn more
 * (the payment explanation: it leaves through the close's navigation). A result that closes by itself
 * goes back as soon as it is shown.
 */
@Composable
fun ResultContent(
    state: ResultUiState,
    callbacks: ResultCallbacks,
    onGoBack: () -> Unit,
    resetGoBackTimer: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    val resultViewModel: ResultViewModel = viewModel()
    BackHandler { callbacks.onBackHandled(state.isAutoClose, state.isError) }
    if (state.isAutoClose) {
        LaunchedEffect(state) { onGoBack() }
    }
    PaymentBackground(false, ConfirmationColor.from(state.confirmationType).color()) {
        Column(Modifier.padding(24.dp)) {
            state.title?.let { Text(it, style = MaterialTheme.typography.h2) }
            state.subtitle?.let { Text(it) }
            state.amount?.let { Text(it.toPlainString()) }
            state.body?.let { Text(it) }
            content()
            state.buttonActionsHint?.let { Text(it) }
            state.primaryButton?.let {
                Button(onClick = { resetGoBackTimer(); callbacks.onCloseClicked() }) { Text(it) }
            }
            state.secondaryButton?.let {
                TextButton(onClick = { resetGoBackTimer(); callbacks.onRetryClicked() }) { Text(it) }
            }
            TextButton(onClick = { resetGoBackTimer(); resultViewModel.learnMore(); callbacks.onCloseClicked() }) {
                Text(stringResource(R.string.pkapp_transactionDetail_button_learnMore))
            }
        }
    }
}
