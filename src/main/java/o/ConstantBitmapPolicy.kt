package o

/** Return a constant value no matter the dimensions of the bitmap. */
internal class ConstantBitmapPolicy(private val allowHardware: Boolean) : BitmapPolicy() {

    /**
     * The request is ignored; both overloads return the same flag.
     */
    override fun allowsHardware(needed: DrawableRequest): Boolean = allowHardware

    override fun allowsHardware(): Boolean = allowHardware


}
