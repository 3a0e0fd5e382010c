package app

import java.io.Closeable

/**
 * Closeable resource that exposes a [Handle] and a [CaptureHandle].
 */
abstract class ResourceHandle private constructor() : Closeable {

    /**
     * The only public constructor; the byte argument is ignored.
     */
    constructor(b: Byte) : this()

    abstract fun handle(): Handle

    abstract fun captureHandle(): CaptureHandle

    abstract class Handle
}
