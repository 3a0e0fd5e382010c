package o

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Top app bar of a screen: its title and a back button.
 */
@Composable
fun ScreenTopAppBar(
    topAppBarTitle: String,
    onBackClicked: () -> Unit,
) {
    TopAppBar(
        title = { Text(text = topAppBarTitle) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
