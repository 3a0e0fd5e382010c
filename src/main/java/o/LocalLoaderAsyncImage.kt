/*
 * Two composable wrappers around Coil's AsyncImage that take the image loader from the
 * LocalImageLoader composition local instead of a parameter. One forwards placeholder, error and
 * fallback painters with a separate callback per loading state. The other forwards a state
 * transform and a single callback for every state. Both pass the remaining display settings
 * through unchanged.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader

/**
 * Loads [model] with the image loader provided by [LocalImageLoader] and reports each loading state
 * to its own callback.
 */
@Composable
fun AsyncImageWithLoadingStates(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    // Reading the composition local here means the nearest provider above this call decides which
    // loader runs the request, so providing a different loader for a subtree changes loading for
    // every image inside it.
    val imageLoader = LocalImageLoader.current
    // Because fallback defaults to error in the parameter list, a caller that passes only an error
    // painter gets that same painter for the fallback case too.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

/**
 * Loads [model] with the image loader provided by [LocalImageLoader], passing every state through
 * [transform] before it is shown.
 */
@Composable
fun AsyncImageWithTransform(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    // The loader is resolved the same way as in AsyncImageWithLoadingStates, so both wrappers load
    // through the same provided loader.
    val imageLoader = LocalImageLoader.current
    // Arguments are passed by position, so this order must match the parameter order of
    // AsyncImage.
    AsyncImage(
        model, contentDescription, imageLoader, modifier, transform, onState,
        alignment, contentScale, alpha, colorFilter, filterQuality
    )
}
