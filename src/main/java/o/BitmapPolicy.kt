package o

/**
 * Decides whether hardware bitmaps may be allocated.
 */
internal sealed class BitmapPolicy {

    abstract fun allowsHardware(): Boolean
    /**
     * Per-request check; the no-argument overload answers without any request.
     */
    abstract fun allowsHardware(needed: DrawableRequest): Boolean

}
