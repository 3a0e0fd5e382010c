/*
 * Adapts Compose image inputs to Coil: builds an ImageRequest from any value and swaps
 * placeholder, error or fallback painters into painter states. It also routes state changes to
 * optional callbacks, maps ContentScale to Coil's Scale, and clamps and rounds layout sizes.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Scale
import kotlin.math.roundToInt

val zeroConstraints = Constraints.fixed(0, 0)

@Composable

fun toImageLoadRequest(value: Any?): ImageRequest {

    // An existing ImageRequest is used as is, so its own settings win; any other value, null
    // included, becomes the data of a request with default options.
    if (value is ImageRequest) {

        return value

    }

    val context = LocalContext.current

    return ImageRequest.Builder(context).data(value).build()

}

fun createTransform(

    placeholder: Painter?,

    error: Painter?,

    fallback: Painter?,

): (AsyncImagePainter.State) -> AsyncImagePainter.State {

    // With no substitute painters the stock transform is returned, leaving states unchanged.
    if (placeholder == null && error == null && fallback == null) {

        return AsyncImagePainter.DefaultTransform

    }

    return { state ->

        when (state) {

            is AsyncImagePainter.State.Loading -> {

                // The loading state is rebuilt around the placeholder; without one the original
                // state passes through.
                placeholder?.let(AsyncImagePainter.State::Loading) ?: state

            }

            is AsyncImagePainter.State.Error -> {

                val throwable = state.result.throwable

                // NullRequestDataException means the request had null data, so the fallback
                // painter is used instead of the error painter; both keep the original result.
                if (throwable is NullRequestDataException) {

                    fallback?.let { AsyncImagePainter.State.Error(it, state.result) } ?: state

                } else {

                    error?.let { AsyncImagePainter.State.Error(it, state.result) } ?: state

                }

            }

            else -> state

        }

    }

}

fun stateListener(

    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,

    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,

    onError: ((AsyncImagePainter.State.Error) -> Unit)?,

): ((AsyncImagePainter.State) -> Unit)? {

    // Returns null rather than a do-nothing lambda when no callback is given.
    if (onLoading == null && onSuccess == null && onError == null) {

        return null

    }

    return { state ->

        when (state) {

            is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)

            is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)

            is AsyncImagePainter.State.Error -> onError?.invoke(state)

            else -> {}

        }

    }

}

/**
 * Only Fit and Inside map to FIT; Crop, FillBounds and every other scale become FILL.
 */
fun toScale(scale: ContentScale) = if (scale == ContentScale.Fit || scale == ContentScale.Inside) Scale.FIT else Scale.FILL

/**
 * With minWidth 0 and maxWidth 100, a width of 150 gives 100 and -5 gives 0.
 */
fun clampWidth(constraints: Constraints, width: Float) = width.coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())

fun clampHeight(constraints: Constraints, height: Float) = height.coerceIn(constraints.minHeight.toFloat(), constraints.maxHeight.toFloat())

/**
 * roundToInt rounds halves up, so 10.5 by 3.2 gives 11 by 3; a NaN dimension throws.
 */
fun roundSize(size: Size) = IntSize(size.width.roundToInt(), size.height.roundToInt())
