/*
 * Extends Coil's ImageRequest.Listener with a no-op NONE instance and a Factory that builds one
 * listener per request.
 */
package o

import coil.request.ImageRequest

interface RequestListener : ImageRequest.Listener {

    companion object {
        /** Listener that reacts to nothing. */
        @JvmField
        val NONE: RequestListener = object : RequestListener {}
    }

    fun interface Factory {
        fun create(request: ImageRequest): RequestListener

        companion object {
            @JvmField
            val DEFAULT: Factory = DefaultRequestListenerFactory()
        }
    }
}
