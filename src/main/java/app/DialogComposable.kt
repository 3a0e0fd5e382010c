/*
 * Builds modal dialogs with Jetpack Compose. The one- and two-button overloads resolve string
 * resources and pair each button label resource with its click action. They then pass everything
 * to the private DialogWithButtons, which draws the title, the message and one divider-and-label
 * row per pair. A back press or an outside tap calls onDismiss, which defaults to one of the
 * button actions. FullScreenErrorDialog works on its own: it fills the screen, ignores every
 * dismiss gesture and shows a single ButtonBar action.
 */
package app

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ch.melrivel.payment.R

// Dismissing the dialog runs the button's action unless a separate handler is given.
@Composable
internal fun DialogWithOneButton(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes firstButtonText: Int,
    onFirstButtonClick: () -> Unit,
    onDismiss: () -> Unit = onFirstButtonClick
) = DialogWithOneButton(
    stringResource(title),
    stringResource(message),
    firstButtonText,
    onFirstButtonClick,
    onDismiss
)

/**
 * A null title is allowed and makes DialogWithButtons leave out the title row. As in the resource
 * overload, onDismiss defaults to onFirstButtonClick, so dismissing the dialog acts like a tap on
 * the button.
 */
@Composable
internal fun DialogWithOneButton(
    title: String?,
    message: String,
    @StringRes firstButtonText: Int,
    onFirstButtonClick: () -> Unit,
    onDismiss: () -> Unit = onFirstButtonClick
) = DialogWithButtons(
    title,
    message,
    onDismiss,
    firstButtonText to onFirstButtonClick
)

// Dismissing the dialog runs the second button's action unless a separate handler is given.
@Composable
internal fun DialogWithTwoButtons(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes firstButtonText: Int,
    @StringRes secondButtonText: Int,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
    onDismiss: () -> Unit = onSecondButtonClick
) = DialogWithButtons(
    stringResource(title),
    stringResource(message),
    onDismiss,
    firstButtonText to onFirstButtonClick,
    secondButtonText to onSecondButtonClick
)

/**
 * Both dismiss flags are false and onDismissRequest is empty, so a back press or an outside tap
 * does nothing. The dialog stays until the caller removes it from composition, for example in
 * onButtonClick. usePlatformDefaultWidth = false lets the Surface fill the screen instead of the
 * platform's dialog width.
 */
@Composable
internal fun FullScreenErrorDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit
) = Dialog(
    properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    ),
    onDismissRequest = {}
) {
    // The padding comes before fillMaxSize, so the surface keeps a 24dp margin at the top and
    // bottom and 8dp at the sides.
    Surface(
        Modifier
            .padding(vertical = 24.dp)
            .padding(horizontal = 8.dp)
            .fillMaxSize(),
        shape = RoundedCornerShape(4.dp)
    ) {
        // The Box lets the ButtonBar align to its bottom center without depending on the Column.
        // The ButtonBar is drawn after the Column, so it is layered above it.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // FillWidth scales the image to the full width and keeps its aspect ratio, so its
                // height follows the screen width.
                Image(
                    painter = painterResource(id = R.drawable.tw_p_2_p_gesperrt_android),
                    contentDescription = "Warning",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .padding(16.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    text = stringResource(id = message),
                    Modifier
                        .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.body1,
                )
            }
            // With button2Shown false, the empty onClickButton2 only fills the required parameter,
            // and buttonText with onButtonClick is the one real action.
            ButtonBar(
                Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(16.dp),
                textButton1 = buttonText,
                button2Shown = false,
                onClickButton1 = onButtonClick,
                onClickButton2 = {}
            )
        }
    }
}

/**
 * Each vararg pair holds a string resource ID and its action, and each pair becomes one row in
 * argument order. With no pairs, only the title and message appear. The default Dialog properties
 * let a back press or an outside tap call onDismiss.
 */
@Composable
private fun DialogWithButtons(
    title: String?,
    message: String,
    onDismiss: () -> Unit,
    vararg buttonArgs: Pair<Int, () -> Unit>
) = Dialog(
    onDismissRequest = onDismiss
) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h2
                )
            }
            Text(
                text = message,
                modifier = Modifier
                    .padding(16.dp)
            )
            // Each pair adds a 1dp divider at 40% alpha with 24dp above it, then its label. Two
            // buttons give divider, label, divider, label.
            buttonArgs.forEach { (text, onClick) ->
                TabRowDefaults.Divider(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .alpha(0.4f),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.lightgrey_1)
                )
                // The whole full-width row is clickable. A tap only calls onClick and does not
                // close the dialog itself, so the action must remove the dialog if needed.
                Text(
                    text = stringResource(text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable(onClick = onClick),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}
