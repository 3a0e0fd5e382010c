package o

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.Dimension
import coil.size.SizeResolver

interface ViewExtentResolver<T : View> : SizeResolver {
    fun view(): T

    fun excludesPadding(): Boolean

    // A null result means the size of the view is not known yet.
    object Measurements {
        @JvmStatic
        internal fun width(resolver: ViewExtentResolver<*>): Dimension? {
            // Missing layout params count as -1 (MATCH_PARENT), so the measured width decides.
            val layoutParams = resolver.view().layoutParams
            return extent(
                layoutParams?.width ?: -1,
                resolver.view().width,
                if (resolver.excludesPadding()) resolver.view().paddingLeft + resolver.view().paddingRight else 0
            )
        }

        @JvmStatic
        internal fun height(resolver: ViewExtentResolver<*>): Dimension? {
            val layoutParams = resolver.view().layoutParams
            return extent(
                layoutParams?.height ?: -1,
                resolver.view().height,
                if (resolver.excludesPadding()) resolver.view().paddingTop + resolver.view().paddingBottom else 0
            )
        }

        @JvmStatic
        private fun extent(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
            // WRAP_CONTENT reports an unspecified extent, whatever the measured size.
            if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return Dimension.Undefined
            }
            // Example: a param of 100 with padding 10 + 10 gives Pixels(80). MATCH_PARENT (-1) or 0
            // is never positive, so the measured size is used instead.
            val insetParamSize = paramSize - paddingSize
            if (insetParamSize > 0) {
                return Dimension.Pixels(insetParamSize)
            }
            val insetViewSize = viewSize - paddingSize
            if (insetViewSize > 0) {
                return Dimension.Pixels(insetViewSize)
            }
            // Not laid out yet (size 0), or padding takes up the whole size.
            return null
        }

        // Falls back to the view's current observer when the given one is no longer alive.
        @JvmStatic
        fun removePreDrawListener(
            resolver: ViewExtentResolver<*>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) {
            // Removing from a dead observer throws IllegalStateException.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
                return
            }
            resolver.view().viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
