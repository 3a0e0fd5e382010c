package o

class TintMode(
    private var result: AbstractResult,
    private var primary: DrawableTarget,
    @JvmField var asBitmap: Boolean,
    @JvmField var durationMillis: Int,
) : AnimatedDrawableListener {

    override fun execute() {
        val placeholder = primary.currentDrawable()
        val error = result.drawable()
        val scale = result.request().scale
        // Crossfade is off only for a ResultWithFlag whose flag is set; every other result
        // crossfades.
        val crossfade = !(result is ResultWithFlag && (result as ResultWithFlag).flag)
        val id = ResultDrawable(placeholder, error, scale, durationMillis, crossfade, asBitmap)

        // Any other result type builds the drawable but notifies neither callback.
        when (result) {
            is ResultWithFlag -> primary.onSuccess(id)
            is ErrorResult -> primary.onError(id)
        }
    }
}
