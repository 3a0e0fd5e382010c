/*
 * Two stateless pieces of the pay-later settings screen: an error panel that shows an error's text
 * above a retry button, and the switch colours for that kind of screen. The caller owns the retry
 * action and any error state.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/** The pay-later settings' error: the backend's message (or that loading failed) and a retry button. */
@Composable
fun ThemeButton(theme: ErrorResponseInfo, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An error with a null message still shows text, because it falls back to the generic
        // retry-loading string.
        Text(
            text = theme.message ?: stringResource(R.string.pkapp_commonLoaderTimeout_text_RetryLoading),
            style = MaterialTheme.typography.body1,
        )
        // The button only forwards the tap, so any reload must be done by the caller's onClick.
        Button(onClick = onClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.pkapp_commonLoaderTimeout_alertButton_retry))
        }
    }
}

/** The app's switch colours: the theme's primary colour when on. */
object AppSwitchDefaults {
    /**
     * Composable because MaterialTheme.colors is read from the composition; unchecked colours keep
     * SwitchDefaults' values.
     */
    @Composable
    fun colors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colors.primary,
        checkedTrackColor = MaterialTheme.colors.primary,
    )
}
