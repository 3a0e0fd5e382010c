package app

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import kotlinx.coroutines.CoroutineScope
import o.HeaderSection
import o.LoadingOverlay
import o.ScrollableContent
import o.TwoButtons
import o.throttle

@Composable
fun WelcomeHeader(modifier: Modifier, @DrawableRes imageRes: Int, @StringRes titleRes: Int, @StringRes textRes: Int) =
    HeaderSection(modifier, imageRes, titleRes, textRes)

@Composable
fun ScreenHeader(modifier: Modifier, @DrawableRes iconId: Int, @StringRes titleId: Int, @StringRes descriptionId: Int) =
    HeaderSection(modifier, iconId, titleId, descriptionId)

@Composable
fun ColumnScope.ContentSection(fill: Boolean, content: @Composable ColumnScope.() -> Unit) =
    ScrollableContent(fill, content)

@Composable
fun LoadingIndicator(loadingState: Boolean) = LoadingOverlay(loadingState)

/** The label of the welcome screen's button. */
@Composable
fun buttonContent() = Text(stringResource(R.string.pkapp_routingNumber_button_next))

/** Runs the action at most once per delayTimes milliseconds, as o.throttle does. */
fun delayedAction(scope: CoroutineScope, action: () -> Unit, delayTimes: Long): () -> Unit =
    throttle(scope, action, delayTimes)

/** Next and back at the bottom of the SMS code step. */
@Composable
fun DelayedAction(modifier: Modifier, nextEnabled: Boolean, onNextClick: () -> Unit, onClick: () -> Unit) =
    TwoButtons(modifier, R.string.pkapp_routingNumber_button_next, nextEnabled, onNextClick, R.string.pkapp_routingNumber_button_back, onClick)

object PhoneNumberLabels {
    /** The label of the SMS code field. */
    fun phoneNumberLabel(): @Composable () -> Unit = { Text(stringResource(R.string.pkapp_onboardingsmscode_label_header)) }
}

/** A message from the backend, or none. */
@Composable
fun ErrorMessageDialog(message: String?, onDismiss: () -> Unit) = o.ErrorDialog(message, onDismiss)

/** A dialog of title, message and one button, all from resources; the button also closes it. */
@Composable
fun ErrorDialog(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes buttonId: Int, onClick: () -> Unit) =
    o.DismissibleInfoDialog(titleId, messageId, buttonId, onClick)

@Composable
fun ErrorAlertDialog(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes buttonId: Int, onClick: () -> Unit) =
    ErrorDialog(titleId, messageId, buttonId, onClick)
