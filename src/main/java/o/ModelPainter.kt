package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale

// Painter for the model, loaded with the current image loader and default settings
@Composable
fun rememberModelPainter(model: Any?): RemoteImagePainter =
        rememberImagePainter(
                model,
                currentImageLoader(imageLoaderLocal()),
                RemoteImagePainter.defaultTransform,
                null,
                ContentScale.Fit,
                DrawScope.DefaultFilterQuality
        )
