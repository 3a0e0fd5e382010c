package o

import android.graphics.Bitmap

/**
 * Every field is mutable, so a copy made with copy() can be adjusted without touching the
 * original.
 */
data class RequestOptions private constructor(
    var circleCrop: Boolean,
    var crossFadeTransition: Boolean,
    var originalSize: Boolean,
    var bitmapTransformation: ((Bitmap) -> Bitmap)?,
    var size: Pair<Int, Int>?
) {
    /**
     * The default is every flag off, with no transformation and no size.
     */
    constructor() : this(false, false, false, null, null)

    /**
     * Crops to the centre of the target before any circle crop; off by default, outside the copied
     * constructor fields.
     */
    var centerCrop: Boolean = false

    /**
     * Set by callers together with bitmapTransformation (the P2P attachment's mask); the loader
     * applies any transformation that is set.
     */
    var transformEnabled: Boolean = false
}
