/*
 * Holds an immutable set of image request settings: context, bitmap config, optional color space,
 * size, scale, three flags, optional title, headers, tags, parameters and three cache policies.
 * Equality and hashing fold in every field, and equals ignores the color space below API 26. The
 * companion copy builds a new instance that differs only in its config, so callers vary that one
 * setting without touching the rest.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.request.CachePolicy
import coil.request.Parameters
import coil.request.Tags
import coil.size.Scale
import coil.size.Size
import okhttp3.Headers

class ImageOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val drawable: Size,
    val scale: Scale,
    val enabled: Boolean,
    val selected: Boolean,
    val expanded: Boolean,
    val title: String?,
    val captureListener: Headers,
    val menuItemClickListener: Tags,
    private val listenerSet: Parameters,
    private val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {

    /**
     * Checks identity first, then compares field by field; the && chain stops at the first
     * mismatch, and == handles the nullable colorSpace and title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ImageOptions &&
            context == other.context &&
            config == other.config &&
            // The color space only takes part on API 26 and later.
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            drawable == other.drawable &&
            scale == other.scale &&
            enabled == other.enabled &&
            selected == other.selected &&
            expanded == other.expanded &&
            title == other.title &&
            captureListener == other.captureListener &&
            menuItemClickListener == other.menuItemClickListener &&
            listenerSet == other.listenerSet &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual multiplier 31, with nullable fields adding 0 when
        // null; with just two fields the result would be 31 * context.hashCode() +
        // config.hashCode().
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + drawable.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + captureListener.hashCode()
        result = 31 * result + menuItemClickListener.hashCode()
        result = 31 * result + listenerSet.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    companion object {
        /** Returns a copy of [options] that uses [config] instead. */
        @JvmStatic
        fun copy(options: ImageOptions, config: Bitmap.Config): ImageOptions {
            // Every other field goes through unchanged, including the private listenerSet and
            // memoryCachePolicy, which the companion can read.
            return ImageOptions(
                options.context,
                config,
                options.colorSpace,
                options.drawable,
                options.scale,
                options.enabled,
                options.selected,
                options.expanded,
                options.title,
                options.captureListener,
                options.menuItemClickListener,
                options.listenerSet,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
            )
        }
    }
}
