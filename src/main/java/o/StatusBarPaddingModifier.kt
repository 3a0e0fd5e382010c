/*
 * Pads the given modifier by the status bar insets read from LocalWindowInsets, keeping content
 * out from under the status bar.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun StatusBarPaddingModifier(
  modifier: Modifier
) = modifier.padding(
  rememberInsetsPaddingValues(
    insets = LocalWindowInsets.current.statusBars,
    applyTop = true
  )
)
