/*
 * Draws a flat top bar whose back-arrow icon button calls onBackClicked and whose title is shown
 * in the theme's subtitle1 style.
 */
package o

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The top bar of a Compose screen: a back button and the screen's title. */
@Composable
fun ScreenTopBar(title: String, onBackClicked: () -> Unit) {
    // The theme's background colour and zero elevation mean the bar casts no shadow over the
    // content below it.
    TopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.subtitle1) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // A null description leaves the arrow without a label for accessibility services.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}
