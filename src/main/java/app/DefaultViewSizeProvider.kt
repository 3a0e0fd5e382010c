/*
 * Supplies a view's measured size, suspending until the next pre-draw pass when width or height is
 * not yet known. It reads both dimensions through the ViewSizeProvider helpers. If either is
 * missing, it registers a pre-draw listener that completes a cancellable continuation, and
 * cancelling removes that listener. Equality and hashing use the view and the padding flag.
 */
package app

import android.view.View
import android.view.ViewTreeObserver

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DefaultViewSizeProvider<T : View>(
    override val view: T,
    subtractPadding: Boolean
) : ViewSizeProvider<T> {

    // Padding is subtracted only when the constructor flag is set.
    override val subtractPadding: Boolean = subtractPadding

    override suspend fun measureSize(): MeasuredSize {
        val drawable = this
        val filter = ViewSizeProvider.Helpers.width(drawable)
        // The size is returned at once only when both the width and the height helpers give
        // non-null values.
        var needed: MeasuredSize? = null
        if (filter != null) {
            val heightFilter = ViewSizeProvider.Helpers.height(drawable)
            if (heightFilter != null) {
                needed = MeasuredSize(filter, heightFilter)
            }
        }
        if (needed != null) return needed
        // Wait for the next pre-draw pass to read the laid-out size.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val cancellable = SuspendedContinuation<MeasuredSize>(continuation.intercepted(), 1)
            // Cancellability is initialised before the listener and the cancel handler are
            // attached.
            cancellable.initCancellability()
            val device = cancellable as CancellableWaiter<MeasuredSize>
            val viewTreeObserver = drawable.view.viewTreeObserver
            val listener = ViewSizeProvider.Helpers.PreDrawSizeListener(drawable, viewTreeObserver, device)
            viewTreeObserver.addOnPreDrawListener(listener as ViewTreeObserver.OnPreDrawListener)
            // If the captured observer is no longer alive, the listener is removed from the view's
            // current observer instead.
            device.setCancelHandler { _: Throwable? ->
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    drawable.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            cancellable.getResult()
        }
    }

    override fun equals(other: Any?): Boolean {
        val equal = true
        if (this === other) {
            return true
        }
        if (other is DefaultViewSizeProvider<*>) {
            val view = this.view
            val setup = other as DefaultViewSizeProvider<*>
            if (view == setup.view && subtractPadding == setup.subtractPadding) {
                return equal
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal providers hash alike.
        return view.hashCode() * 31 + subtractPadding.hashCode()
    }
}
