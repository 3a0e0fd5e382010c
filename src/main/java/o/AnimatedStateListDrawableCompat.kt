/*
 * Renders a single-line outlined text field labelled from a string resource. Edits go to the
 * optional callback only when the value changed and fits maxLength. A non-null errorMessage flags
 * the field as an error, adds an error-tinted trailing icon and shows the message as a caption
 * below. Keyboard Done actions go to the optional handler.
 */
package o

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.R

/**
 * Composable displaying a single line text field with a label.
 * Optionally allows showing an error message below the text field.
 */
@Composable
fun SectionTextField(
	modifier: Modifier = Modifier,
	@StringRes label: Int,
	text: String?,
	onValueChange: ((String) -> Unit)? = null,
	errorMessage: String? = null,
	isEditable: Boolean = true,
	maxLength: Int = Int.MAX_VALUE,
	keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
	onKeyboardDoneAction: (KeyboardActionScope.() -> Unit)? = null,
) {
	// Any non-null message, even an empty one, turns on every error visual below.
	val hasError = errorMessage != null

	// The 16dp bottom padding is dropped while the error caption sits under the field.
	Column(
		modifier = if (hasError) modifier else modifier.padding(bottom = 16.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		OutlinedTextField(
			value = text ?: "",
			modifier = Modifier.fillMaxWidth(),
			enabled = isEditable,
			onValueChange = { newValue ->
				if (newValue != text && newValue.length <= maxLength) {
					// The field shows text, so rejected edits simply vanish. With maxLength 5,
					// pasting "abcdef" is discarded whole rather than cut down. With no callback,
					// every edit is ignored.
					onValueChange?.invoke(newValue)
				}
			},
			label = {
				Text(stringResource(label))
			},
			trailingIcon = if (hasError) {
				@Composable {
					// The error message also serves as the icon's content description.
					Icon(
						painterResource(id = R.drawable.ic_baseline_error_24),
						errorMessage,
						tint = MaterialTheme.colors.error
					)
				}
			} else null,
			isError = hasError,
			keyboardOptions = keyboardOptions,
			keyboardActions = KeyboardActions(
				onDone = onKeyboardDoneAction
			),
			singleLine = true,
		)

		if (errorMessage != null) {
			Text(
				errorMessage,
				color = MaterialTheme.colors.error,
				style = MaterialTheme.typography.caption,
				modifier = Modifier
					.padding(top = 2.dp, start = 2.dp)
					.align(Alignment.Start)
			)
		}
	}
}
