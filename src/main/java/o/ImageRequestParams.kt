/*
 * Holds the settings of an image request as one value, with every field nullable, so two sets of
 * settings can be compared. equals and hashCode cover the same fifteen fields, so instances that
 * are equal always get equal hashes. This lets instances work as keys in hash-based collections.
 */
package o

import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle

import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale

internal class ImageRequestParams(
    val lifecycle: Lifecycle?,
    val target: Target?,
    val scale: Scale?,
    val mapper1: Mapper<Any, *>?,
    val mapper2: Mapper<Any, *>?,
    val mapper3: Mapper<Any, *>?,
    val mapper4: Mapper<out Any, *>?,
    val extras: Extras?,
    val precision: Precision?,
    val config: Bitmap.Config?,
    val premultipliedAlpha: Boolean?,
    val allowInexactSize: Boolean?,
    val memoryCachePolicy: CachePolicy?,
    val diskCachePolicy: CachePolicy?,
    val networkCachePolicy: CachePolicy?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another type is never equal, and the method falls through to false.
        if (other is ImageRequestParams) {
            // Each pair is compared with ==, so two null fields count as equal, and mapper fields
            // match only if their Mapper objects are equal.
            if (lifecycle == other.lifecycle &&
                target == other.target &&
                scale == other.scale &&
                mapper1 == other.mapper1 &&
                mapper2 == other.mapper2 &&
                mapper3 == other.mapper3 &&
                mapper4 == other.mapper4 &&
                extras == other.extras &&
                precision == other.precision &&
                config == other.config &&
                premultipliedAlpha == other.premultipliedAlpha &&
                allowInexactSize == other.allowInexactSize &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy
            ) {
                return true
            }
        }
        return false
    }

    /**
     * On a null field, hashCode yields 0, and Int overflow wraps. If every field is null, the
     * result is 0. If only networkCachePolicy is set, with hash h, the result is h. If only
     * lifecycle is set, its hash is multiplied by 31 once for each of the fourteen later fields.
     */
    override fun hashCode(): Int {
        var result = lifecycle.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + mapper1.hashCode()
        result = 31 * result + mapper2.hashCode()
        result = 31 * result + mapper3.hashCode()
        result = 31 * result + mapper4.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
