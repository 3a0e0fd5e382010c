/*
 * Renders the screen where the user enters an old phone number, driven entirely by a
 * ProvideOldNumberUiState passed in from outside. ReboardingProvideOldNumberScreen is the entry
 * point: it hides the keyboard when the state allows continuing, draws Content, then adds an error
 * banner and a loading indicator from the same state. Content lays out the texts, a phone-number
 * field and bottom navigation buttons. No state is kept here; each edit and button press goes back
 * to the caller through callbacks.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

object ListMenuPresenter {

    /**
     * Defaults make a freshly constructed instance an empty, error-free, non-loading state.
     */
    data class VerifyPhoneNumberUiState(
        val phoneNumber: String = "",
        val mTan: String = "",
        val errorType: ErrorType? = null,
        val loading: Boolean = false,
    )


    /**
     * The opt-in covers the experimental software keyboard controller used below.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ReboardingProvideOldNumberScreen(
        state: ProvideOldNumberUiState,
        onPhoneNumber: (String) -> Unit,
        onContinueClicked: () -> Unit,
        onBackClicked: () -> Unit,
        onDismissError: () -> Unit,
    ) {
        /**
         * The controller can be null where no software keyboard is available, hence the null check
         * before hiding.
         */
        val keyboard = LocalSoftwareKeyboardController.current
        /**
         * This runs during composition, not in an effect, so it hides the keyboard again on every
         * recomposition while canContinue stays true.
         */
        if (state.canContinue && keyboard != null) keyboard.hide()

        /**
         * Content is emitted first; the banner and loading indicator follow it in composition
         * order.
         */
        Content(
            state = state,
            onPhoneNumber = onPhoneNumber,
            onContinueClicked = onContinueClicked,
            onBackClicked = onBackClicked,
        )

        ErrorBanner(state.errorType, onDismissError)
        LoadingIndicator(state.loading)
    }

    /**
     * Lays out a full-size box with 16dp side margins: the input column is pinned to the top and
     * the navigation buttons to the bottom.
     */
    @Composable
    fun Content(
        state: ProvideOldNumberUiState,
        onPhoneNumber: (String) -> Unit,
        onContinueClicked: () -> Unit,
        onBackClicked: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {

            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 56.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.pkapp_routingProvideOldNumber_title_oldNumber),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = stringResource(R.string.pkapp_routingProvideOldNumber_text_oldNumber),
                    modifier = Modifier.padding(bottom = 56.dp),
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = stringResource(R.string.pkapp_routingProvideOldNumber_hint_enterOldNumber),
                    modifier = Modifier.padding(bottom = 24.dp),
                    style = MaterialTheme.typography.body1,
                )

                // The phone keyboard type only changes the on-screen keyboard; it does not filter
                // what the field accepts.
                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                )

                // The field is controlled: it shows state.phoneNumber, so typed text appears only
                // once the caller updates the state via onPhoneNumber.
                OutlinedTextField(
                    value = state.phoneNumber,
                    onValueChange = onPhoneNumber,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    label = { Text("Alte Nummer") },
                    keyboardOptions = keyboardOptions
                )
            }

            // Next is enabled by the same canContinue flag that hides the keyboard.
            NavigationButtons(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 16.dp),
                nextEnabled = state.canContinue,
                nextText = R.string.pkapp_routingProvideOldNumber_button_next,
                backText = R.string.pkapp_routingProvideOldNumber_button_back,
                onNext = onContinueClicked,
                onBack = onBackClicked
            )
        }
    }
}
