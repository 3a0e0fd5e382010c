package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Fills the payment screen with the colour of its confirmation type, with a progress bar on top
 * while the payment is in progress.
 */
@Composable
fun PaymentBackground(
    progressVisible: Boolean,
    color: Color,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(color)) {
        content()
        if (progressVisible) {
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}
