package o

import androidx.compose.runtime.Composable

/**
 * The frame of a result screen.
 */
@Composable
fun ResultScaffold(content: @Composable () -> Unit) {
    ContentFrame(content)
}
