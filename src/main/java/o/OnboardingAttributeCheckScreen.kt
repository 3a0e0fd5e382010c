/*
 * Builds the onboarding attribute-check step: a title, an info text, an embedded classic-view
 * personal details form and navigation buttons, plus error feedback taken from uiState.
 * OnboardingAttributeCheckScreen only forwards state and callbacks to Content. Changes to the form
 * flow out through a listener that builds PersonalDetailsUpdate values, and Continue taps go
 * through a debounced wrapper.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ch.bcv.melrivel.R

@Composable
fun OnboardingAttributeCheckScreen(
    uiState: OnboardingUiState,
    onPersonalDetailUpdate: (PersonalDetailsUpdate) -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDismissError: () -> Unit
) {
    Content(
        uiState = uiState,
        onPersonalDetailUpdate = onPersonalDetailUpdate,
        onContinueClicked = onContinueClicked,
        onBackClicked = onBackClicked
    )
    // Both error elements are emitted after the content and read straight from uiState, and
    // dismissing the dialog is reported through onDismissError.
    ErrorMessage(errorMessageRes = uiState.errorMessage)
    ErrorDialog(error = uiState.error, onDismiss = onDismissError)
}

@Composable
fun Content(
    uiState: OnboardingUiState,
    onPersonalDetailUpdate: (PersonalDetailsUpdate) -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val scope = rememberCoroutineScope()

    // remember has no keys here, so the wrapper keeps the scope and the onContinueClicked it
    // received on the first composition, and a different lambda passed later is not picked up.
    val onContinueClickedDebounced = remember {
        debounced(scope, onContinueClicked, 500L)
    }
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
                text = stringResource(id = R.string.pkapp_routingAttributeCheck_title_attributes),
                style = MaterialTheme.typography.h2
            )
            Text(
                modifier = Modifier.padding(bottom = 40.dp),
                text = stringResource(id = R.string.pkapp_routingAttributeCheck_text_info),
                style = MaterialTheme.typography.body1
            )
            // factory creates the form view once. update runs after that and again on
            // recompositions that reach it, and each run creates a new IconUri, initializes the
            // form with it and attaches a fresh listener.
            AndroidView(
                factory = { ContextToPersonalDetailsForm(it) },
                update = { view ->
                    val visibilityHandler = IconUri(ActivitySorter(view.context))
                    view.initialize(visibilityHandler)

                    // Reports the form's current details through onPersonalDetailUpdate
                    visibilityHandler.listener = PersonalDetailsSubmitter(
                        onPersonalDetailUpdate,
                        view,
                        visibilityHandler
                    )
                }
            )
        }
        // The buttons are pinned to the bottom of the Box while the column sits at the top;
        // isLoading comes from uiState, and Back is passed through without debouncing.
        NavigationButtons(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp),
            isLoading = uiState.isLoading,
            onContinue = onContinueClickedDebounced,
            onBack = onBackClicked
        )
    }
}
