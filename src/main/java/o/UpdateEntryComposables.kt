package o

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The top bar of a MELRIVEL ID entry page: close button, title and an action text (the page's "Done"). */
@Composable
fun GenericTopAppBar(title: String, onCloseClick: () -> Unit, actionButtonLabel: String?, onActionButtonClick: () -> Unit) {
    TopAppBar(backgroundColor = MaterialTheme.colors.background, elevation = 0.dp) {
        TopAppBarContent(onCloseClick, true, title, actionButtonLabel, onActionButtonClick)
    }
}

/** The card that holds a page's form. */
@Composable
fun ContentCard(content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp), elevation = MaterialTheme.elevations.card) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

/** The fields and switches of a card, one below the other. */
@Composable
fun ButtonPane(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), content = content)
}

/** A single-line text field with its label and, below it, the error message if there is one. */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    @StringRes labelText: Int,
    text: String?,
    onTextChanged: (String) -> Unit,
    errorMessage: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    Column(Modifier.padding(bottom = 16.dp)) {
        OutlinedTextField(
            value = text.orEmpty(),
            onValueChange = onTextChanged,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(stringResource(labelText)) },
            isError = errorMessage != null,
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
        errorMessage?.let { Text(it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}

/** A button in the error colour for removing an entry; while loading it shows progress and a tap goes to [onDisabledClick]. */
@Composable
fun DestructiveButton(isLoading: Boolean, @StringRes text: Int, onDisabledClick: () -> Unit, onClick: () -> Unit) {
    Button(
        onClick = if (isLoading) onDisabledClick else onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(56.dp),
        colors = ButtonDefaults.buttonColors(MaterialTheme.colors.error, MaterialTheme.colors.onError),
    ) {
        if (isLoading) CircularProgressIndicator(color = MaterialTheme.colors.onError) else Text(stringResource(text))
    }
}

/** A dialog of a title, a description and one button, which closes it. */
@Composable
fun ErrorDialog(title: String, description: String, @StringRes buttonText: Int, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(description) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(buttonText)) } },
    )
}
