/*
 * Cancellation callback that ignores its cause and detaches a SizeReadyListener. If the captured
 * observer is dead, it falls back to the view's current observer.
 */
package o

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Lambda

/**
 * Cancellation handler that removes the captured [ViewTreeObserver.OnPreDrawListener].
 */
class RemovePreDrawListenerAction(
    private val view: ViewExtentResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val preDrawListener: SizeReadyListener
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        ViewExtentResolver.Measurements.removePreDrawListener(
            view,
            viewTreeObserver,
            preDrawListener
        )
    }
}
