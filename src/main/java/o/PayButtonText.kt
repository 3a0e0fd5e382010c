package o

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The label of the pay button.
 */
@Composable
fun PayButtonText(@StringRes textRes: Int) {
    Text(text = stringResource(textRes))
}
