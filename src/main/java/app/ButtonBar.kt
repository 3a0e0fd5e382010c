/*
 * Draws a full-width column with a main button and, below it, an optional text button. Each button
 * shows the string resource it is given and calls its own click lambda.
 */
package app

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * One or two buttons stacked: the main button and, when shown, a second text button.
 */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    @StringRes textButton1: Int,
    @StringRes textButton2: Int? = null,
    button2Shown: Boolean = true,
    onClickButton1: () -> Unit,
    onClickButton2: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Button(onClick = onClickButton1, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(textButton1))
        }
        // The second button needs both conditions. With the default null label it stays hidden
        // even when button2Shown is true, although onClickButton2 must still be passed.
        if (button2Shown && textButton2 != null) {
            TextButton(onClick = onClickButton2, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(textButton2))
            }
        }
    }
}
