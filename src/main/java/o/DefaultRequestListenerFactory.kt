package o

import coil.request.ImageRequest

/**
 * The factory `RequestListener.Factory.DEFAULT` names: every request gets the listener that reacts
 * to nothing.
 */
class DefaultRequestListenerFactory : RequestListener.Factory {
    override fun create(request: ImageRequest): RequestListener = RequestListener.NONE
}
