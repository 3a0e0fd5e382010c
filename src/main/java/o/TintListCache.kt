/*
 * Gives Coil requests a square target size from the current display; two resolvers are equal when
 * they wrap equal Contexts, so requests using them can be compared.
 */
package o

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

/**
 * Resolves a square size whose sides equal the larger display dimension in pixels.
 */
class TintListCache(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // Taking the larger side keeps the result unchanged on rotation; a 1080×2400 display
        // yields 2400×2400.
        val width = maxOf(metrics.widthPixels, metrics.heightPixels)
        val filter: Dimension = Dimension(width)
        return Size(filter, filter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TintListCache && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
