package o

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** A top bar with just its title. */
@Composable
fun TopBar(title: String) {
    TopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.subtitle1) },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}

/** A section whose [content] shows once its [title] is tapped, and hides on the next tap. */
@Composable
fun ExpandingView(title: String, content: @Composable () -> Unit) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = 12.dp),
        )
        if (expanded) {
            content()
        }
    }
}

/** The screen's bottom button: a tap while not [enabled] goes to [onSecondaryButtonClick]. */
@Composable
fun BottomButton(
    modifier: Modifier,
    enabled: Boolean,
    @StringRes textRid: Int,
    isSecondary: Boolean,
    onButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    val onClick = { if (enabled) onButtonClick() else onSecondaryButtonClick() }
    if (isSecondary) {
        OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth().height(56.dp)) { Text(stringResource(textRid)) }
    } else {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth().height(56.dp)) { Text(stringResource(textRid)) }
    }
}

/** A message with one button, which is also the only way to close it. */
@Composable
fun InfoDialog(@StringRes title: Int, @StringRes body: Int, @StringRes buttonText: Int, onClick: () -> Unit) =
    DismissibleInfoDialog(title, body, buttonText, onClick, onSecondaryButtonClick = {})

/** A message with a main and a second button; tapping outside counts as the second one. */
@Composable
fun TwoButtonDialog(
    @StringRes title: Int,
    @StringRes body: Int,
    @StringRes buttonText: Int,
    @StringRes secondaryButtonText: Int,
    onClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) = ConfirmationDialog(title, body, buttonText, secondaryButtonText, onClick, onSecondaryButtonClick)

/**
 * A message with one button that tapping outside also closes, through [onSecondaryButtonClick]
 * (the button's own action when none is given).
 */
@Composable
fun DismissibleInfoDialog(
    @StringRes title: Int,
    @StringRes body: Int,
    @StringRes buttonText: Int,
    onClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit = onClick,
) {
    AlertDialog(
        onDismissRequest = onSecondaryButtonClick,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(body)) },
        confirmButton = { TextButton(onClick = onClick) { Text(stringResource(buttonText)) } },
    )
}

/** The backend's error answer: its message. */
@Composable
fun ErrorDialog(jsonObject: JSONObject?, onDismiss: () -> Unit) {
    ErrorDialog(errorMessage = jsonObject?.optString("message"), onDismiss = onDismiss)
}
