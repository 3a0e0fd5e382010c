/*
 * Supplies the row content of the challenge-detail activate button: one text label from string
 * resources, styled with the theme's button typography.
 */
package o

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R

internal val ActivateButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pkapp_challengeDetail_buttonTextActivate),
        style = MaterialTheme.typography.button,
    )
}
