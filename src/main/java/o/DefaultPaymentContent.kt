package o

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The payment screen's default content; it shows nothing of its own. */
@Composable
fun DefaultPaymentContent() {
    Box(Modifier.fillMaxSize())
}
