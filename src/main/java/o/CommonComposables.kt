package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The pieces the challenges' list screens share. */
object CommonComposables {

    /** A progress indicator over the screen while [loading]. */
    @Composable
    fun LoadingOverlay(loading: Boolean) {
        if (loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    /** The screen's top bar: its title and a back button calling [onClick]. */
    @Composable
    fun TopBar(title: String, onClick: () -> Unit) {
        ScreenTopBar(title, onClick)
    }

    /** The rounded surface a list is shown on. */
    @Composable
    fun ContentContainer(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))) {
            content()
        }
    }
}
