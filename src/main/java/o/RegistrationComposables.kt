/*
 * Building blocks for the registration and re-boarding steps: a centred picture-title-text header,
 * a weighted scrolling body, a stacked pair of full-width buttons, a dimming spinner and an error
 * dialog. ReboardingHeader and RoutingWelcomeContent pass their arguments unchanged to
 * HeaderSection, while NavigationButtons and BottomButtons fix the labels and enabled flag before
 * handing off to TwoButtons. ScrollableContent must be called inside a Column, as its ColumnScope
 * receiver shows, and shares that column's height with the siblings around it.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/** Picture, title and text at the top of a registration step. */
@Composable
fun HeaderSection(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes text: Int
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The image has no content description, so accessibility services treat it as decorative;
        // its 32 dp bottom padding spaces it from the title.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.padding(bottom = 32.dp))
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
        Text(text = stringResource(text), textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)
    }
}

/**
 * Same layout as HeaderSection with the arguments in the same order, so res is the picture,
 * titleRes the heading and textRes the text below it.
 */
@Composable
fun ReboardingHeader(modifier: Modifier, @DrawableRes res: Int, @StringRes titleRes: Int, @StringRes textRes: Int) =
    HeaderSection(modifier, res, titleRes, textRes)

@Composable
fun RoutingWelcomeContent(modifier: Modifier, @DrawableRes image: Int, @StringRes title: Int, @StringRes text: Int) =
    HeaderSection(modifier, image, title, text)

/** The scrolling part of a step; it takes the height the buttons below it leave. */
@Composable
fun ColumnScope.ScrollableContent(fill: Boolean, content: @Composable ColumnScope.() -> Unit) {
    // Compose measures weighted children after their unweighted siblings, so buttons below get
    // their full height first; with fill true this column takes all the rest, with false it may
    // stay shorter than its share.
    Column(
        modifier = Modifier.weight(1f, fill).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/** Next above back, as every registration step ends. */
@Composable
fun NavigationButtons(modifier: Modifier, enabled: Boolean, onConfirm: () -> Unit, onBack: () -> Unit) =
    TwoButtons(modifier, R.string.pkapp_routingNumber_button_next, enabled, onConfirm, R.string.pkapp_routingNumber_button_back, onBack)

/**
 * The top, filled button creates an account and is always enabled; the outlined one below switches
 * to re-boarding.
 */
@Composable
fun BottomButtons(
    modifier: Modifier,
    onCreateNewAccountClicked: () -> Unit,
    onConnectExistingAccountClicked: () -> Unit,
    @StringRes createAccountText: Int,
    @StringRes switchToReboardingText: Int
) = TwoButtons(modifier, createAccountText, true, onCreateNewAccountClicked, switchToReboardingText, onConnectExistingAccountClicked)

@Composable
fun TwoButtons(
    modifier: Modifier,
    @StringRes topText: Int,
    topEnabled: Boolean,
    onTop: () -> Unit,
    @StringRes bottomText: Int,
    onBottom: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only the top button can be disabled; the outlined one below it is always enabled and
        // sits 8 dp lower, and both are 56 dp tall.
        Button(onClick = onTop, enabled = topEnabled, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text(stringResource(topText))
        }
        OutlinedButton(onClick = onBottom, modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(56.dp)) {
            Text(stringResource(bottomText))
        }
    }
}

/** Dims the screen and shows a spinner over it while a request runs. */
@Composable
fun LoadingOverlay(loading: Boolean) {
    // With loading false nothing is emitted; otherwise the box fills its parent with black at 30
    // percent alpha and centres the spinner.
    if (loading) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/** Shows the backend's message, if any, until it is dismissed. */
@Composable
fun ErrorDialog(errorMessage: String?, onDismiss: () -> Unit) {
    // A null message emits no dialog; both the OK button and a tap outside call onDismiss, so the
    // dialog stays until the caller clears the message.
    if (errorMessage != null) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(errorMessage) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.registration_button_ok)) } }
        )
    }
}
