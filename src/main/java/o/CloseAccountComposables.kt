package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.CloseAccountUiState
import java.math.BigDecimal

/** The close-account screen under the name the activity sets it up by. */
@Composable
fun setUpCloseAccountScreen(
    state: CloseAccountUiState,
    onClickBack: () -> Unit,
    onClickCloseAccount: () -> Unit,
    onClickInstructionLink: () -> Unit,
    onClickConnections: () -> Unit,
    onConfirmCloseAccount: () -> Unit,
    onDismissDialog: () -> Unit,
) = CloseAccountScreen(state, onClickBack, onClickCloseAccount, onClickInstructionLink, onClickConnections, onConfirmCloseAccount, onDismissDialog)

@Composable
fun setupSuccessScreen(onClickClose: () -> Unit) = CloseAccountSuccessScreen(onClickClose)

@Composable
fun setupDaysToWaitScreen(days: Int, onClickBack: () -> Unit, onClickClose: () -> Unit) =
    CloseAccountFailedOpenTransactions(days, onClickBack, onClickClose)

@Composable
fun setupFailedBalanceScreen(balance: BigDecimal, onClickBack: () -> Unit, onUnloadMoney: () -> Unit) =
    CloseAccountFailedPositiveAccountBalance(balance, onClickBack, onUnloadMoney)

/** Picture, title and text of a result screen, laid out as a registration step's header. */
@Composable
fun SuccessIllustration(modifier: Modifier, @DrawableRes imageRes: Int, @StringRes titleRes: Int, @StringRes textRes: Int) =
    HeaderSection(modifier, imageRes, titleRes, textRes)

/**
 * The full-width button at the foot of a screen. While [isLoading] it shows a spinner and takes no
 * click; when not [isEnabled] a click goes to [onDisabledClick] instead of [onClick].
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    isEnabled: Boolean,
    @StringRes textRes: Int,
    isLoading: Boolean,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit,
) {
    Button(
        onClick = { if (isEnabled) onClick() else onDisabledClick() },
        enabled = !isLoading,
        modifier = modifier.fillMaxWidth().height(56.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colors.onPrimary)
        } else {
            Text(text = stringResource(textRes))
        }
    }
}

@Composable
fun CloseButton(
    modifier: Modifier,
    enabled: Boolean,
    @StringRes textRes: Int,
    loading: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) = ActionButton(modifier, enabled, textRes, loading, onClick, onDismiss)

@Composable
fun BottomButton(
    @StringRes text: Int,
    modifier: Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    onBottomButtonClicked: () -> Unit,
    onSecondaryClicked: () -> Unit,
) = ActionButton(modifier, isEnabled, text, isLoading, onBottomButtonClicked, onSecondaryClicked)

/** Asks to confirm an action: [onConfirm] on the confirm button, [onDismiss] on cancel or outside. */
@Composable
fun ConfirmationDialog(
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(text)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmText)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(dismissText)) } },
    )
}
