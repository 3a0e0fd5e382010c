/*
 * Holds one composable RowScope lambda that shows the localized retry string for a request
 * timeout, styled with the theme's body1 typography.
 */
package o

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R

object RetryButton {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pkapp_commonLoaderRequestTimeout_button_retry),
            style = MaterialTheme.typography.body1
        )
    }
}
