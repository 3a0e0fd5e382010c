package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.imageLoader

/** Coil's AsyncImage, with the app's image loader, under the name the screens call it. */
@Composable
fun RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
) = AsyncImage(
    model = model,
    contentDescription = contentDescription,
    imageLoader = LocalContext.current.imageLoader,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    fallback = fallback,
)
