package app

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A string resource set in the theme's button style, as the text of a button.
 */
@Composable
fun StylizedText(@StringRes id: Int) = Text(text = stringResource(id), style = MaterialTheme.typography.button)
