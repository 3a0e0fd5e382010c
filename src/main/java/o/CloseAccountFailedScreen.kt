package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ch.bcv.melrivel.R

import java.math.BigDecimal

/**
 * Displays the closeAccountOpenTrx section with a text giving the number of days to wait.
 *
 * @param closeAccountDaysToWait the number of days to wait, shown in the text
 * @param onBackClicked the action when the user clicks on the back navigation icon.
 * @param onBottomButtonClicked the action when the user clicks on the bottom button.
 */
@Composable
fun CloseAccountFailedOpenTransactions(
    closeAccountDaysToWait: Int,
    onBackClicked: () -> Unit,
    onBottomButtonClicked: () -> Unit
) {
    // Both failure screens share one layout and differ only in the section title, the text and the
    // bottom button label.
    Content(
        uiState = CloseAccountFailedUiState(
            sectionTitle = stringResource(id = R.string.pkapp_closeAccountOpenTrx_sectionTitle_openTrx),
            content = stringResource(
                id = R.string.pkapp_closeAccountOpenTrx_text_openTrx,
                formatArgs = arrayOf(closeAccountDaysToWait)
            ),
            closeAccountBottomButtonText = R.string.pkapp_closeAccountOpenTrx_button_okay
        ),
        onBackClicked,
        onBottomButtonClicked
    )
}

/**
 * Displays closeAccountUnload screen
 *
 * @param accountBalance the user account balance
 * @param onBackClicked the action when the user clicks on the back navigation icon.
 * @param onBottomButtonClicked the action when the user clicks on the bottom button.
 */
@Composable
fun CloseAccountFailedPositiveAccountBalance(
    accountBalance: BigDecimal,
    onBackClicked: () -> Unit,
    onBottomButtonClicked: () -> Unit
) {
    // The balance is passed through AmountFormatter before it goes into the text, so the
    // screen never shows the raw BigDecimal.
    Content(
        uiState = CloseAccountFailedUiState(
            sectionTitle = stringResource(id = R.string.pkapp_closeAccountUnload_sectionTitle_balance),
            content = stringResource(
                id = R.string.pkapp_closeAccountUnload_text_balance,
                formatArgs = arrayOf(AmountFormatter.format(accountBalance))
            ),
            closeAccountBottomButtonText = R.string.pkapp_closeAccountUnload_button_releaseMoney
        ),
        onBackClicked,
        onBottomButtonClicked
    )
}

/**
 * Displays a header, the section title and text of [uiState] and a bottom button.
 *
 * @param uiState the texts and the bottom button label to display
 * @param onBackClicked the action when the user clicks on the back navigation icon.
 * @param onBottomButtonClicked the action when the user clicks on the bottom button.
 */
@Composable
fun Content(
    uiState: CloseAccountFailedUiState,
    onBackClicked: () -> Unit,
    onBottomButtonClicked: () -> Unit
) {
    // The Box fills the screen so the bottom button can be aligned to its bottom edge while the
    // column stays at the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ScreenBackgroundColor)
    ) {
        // The column and the bottom button are siblings in the Box, so long text in the column can
        // run under the button instead of pushing it down.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header title is the same for every failure case and does not come from the ui
            // state.
            ScreenTopBar(
                title = stringResource(id = R.string.pkapp_moreCloseAccount_header_closeAccount),
                onBackClicked = onBackClicked
            )
            // The vertical padding is applied before the horizontal padding; both only add space
            // around the section title, so the order does not change the result.
            Text(
                text = uiState.sectionTitle,
                style = MaterialTheme.typography.subtitle2,
                modifier = Modifier
                    .padding(
                        top = 32.dp,
                        bottom = 8.dp
                    )
                    .padding(horizontal = 16.dp)
            )
            // The background is set before the padding, so the white area takes in the 16 dp
            // around the text.
            Text(
                text = uiState.content,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp)
            )
        }
        // The button is always enabled and never loading, since these screens only let the user
        // leave.
        BottomButton(
            text = uiState.closeAccountBottomButtonText,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            isEnabled = true,
            isLoading = false,
            onBottomButtonClicked = onBottomButtonClicked,
            onSecondaryClicked = CloseButtonAction
        )
    }
}
