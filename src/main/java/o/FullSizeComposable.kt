/*
 * Fills all available space with the challenge content, passing the constant 31 and a callback
 * that does nothing.
 */
package o

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FullSizeComposable() {
    ChallengeContentView.Content(
        Modifier.fillMaxSize(),
        31,
        UnitCallback,
    )
}
