package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The challenges' content view, as a full-size challenge slot holds it. */
object ChallengeContentView {

    /** The view over [modifier]: a tap calls [onClick]. */
    @Composable
    fun Content(modifier: Modifier, value: Int, onClick: () -> Unit) {
        Box(modifier = modifier.clickable(onClick = onClick))
    }
}
