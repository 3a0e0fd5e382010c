package o

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.systemBarsPadding

/**
 * The frame of a full-screen Compose screen: the whole window, kept clear of the system bars.
 */
@Composable
fun ContentFrame(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        content()
    }
}
