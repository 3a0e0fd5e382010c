/*
 * Implements a Coil transition. It wraps the target's current drawable and the result's drawable
 * in a CrossfadeDrawable, using the request's scale and durationMillis. It then hands that
 * drawable to the target's success or error callback, chosen by the result type.
 */
package o

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

class TintMode(
    private var result: ImageResult,
    private var primary: TransitionTarget,
    @JvmField var asBitmap: Boolean,
    @JvmField var durationMillis: Int,
) : Transition {

    override fun transition() {
        val placeholder = primary.drawable
        val error = result.drawable
        val scale = result.request.scale
        // Crossfade is off only for a SuccessResult whose flag is set; every other result
        // crossfades.
        val crossfade = !(result is SuccessResult && (result as SuccessResult).isPlaceholderCached)
        val id = CrossfadeDrawable(placeholder, error, scale, durationMillis, crossfade, asBitmap)

        // Coil's ImageResult has only these two subtypes, so every result reaches one of the two
        // callbacks.
        when (result) {
            is SuccessResult -> primary.onSuccess(id)
            is ErrorResult -> primary.onError(id)
        }
    }
}
