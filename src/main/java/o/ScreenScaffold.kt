package o

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-screen surface for a screen drawn behind the system bars, padded clear of them. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize().systemBarsPadding(), content = content)
}
