package o

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R

/** The re-boarding's old number step: the number typed, whether it may be sent, the error shown and the save running. */
data class ProvideOldNumberUiState(
    val phoneNumber: String = "",
    val canContinue: Boolean = false,
    val errorType: ErrorType? = null,
    val loading: Boolean = false,
)

/** The communication error, shown while a step's state carries an [errorType], until dismissed. */
@Composable
fun ErrorBanner(errorType: ErrorType?, onDismiss: () -> Unit) {
    ErrorDialog(errorType?.let { stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError) }, onDismiss)
}

/** The spinner over a step while its request runs ([LoadingOverlay]). */
@Composable
fun LoadingIndicator(loading: Boolean) = LoadingOverlay(loading)

/** Next above back with the step's own texts. */
@Composable
fun NavigationButtons(
    modifier: Modifier,
    nextEnabled: Boolean,
    @StringRes nextText: Int,
    @StringRes backText: Int,
    onNext: () -> Unit,
    onBack: () -> Unit,
) = TwoButtons(modifier, nextText, nextEnabled, onNext, backText, onBack)
