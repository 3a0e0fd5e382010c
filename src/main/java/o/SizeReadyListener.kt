/*
 * Pre-draw listener that waits until both the view's width and height can be resolved. It then
 * detaches itself and resumes a coroutine with that size.
 */
package o

import android.view.ViewTreeObserver
import coil.size.Size
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation once, as soon as both width and height of the view are known.
 */
class SizeReadyListener internal constructor(
    private val resolver: ViewExtentResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var isResumed = false

    override fun onPreDraw(): Boolean {
        val width = ViewExtentResolver.Measurements.width(resolver)
        // Height is read only once width is known. If either is null, the listener stays
        // registered and tries again on the next pre-draw.
        var size: Size? = null
        if (width != null) {
            val height = ViewExtentResolver.Measurements.height(resolver)
            if (height != null) {
                size = Size(width, height)
            }
        }
        if (size != null) {
            ViewExtentResolver.Measurements.removePreDrawListener(resolver, viewTreeObserver, this)
            // The flag stops a second resume, which would throw, if another pre-draw arrives after
            // the size was delivered.
            if (!isResumed) {
                isResumed = true
                continuation.resume(size)
            }
        }
        // Returning true never cancels the current draw pass.
        return true
    }
}
