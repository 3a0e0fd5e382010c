package o

import android.app.Activity

/**
 * The image loader provider under the name the screens inject it by.
 */
interface ImageLoaderFactory : ImageLoaderProvider {
    /** The image loader of [activity]. */
    fun create(activity: Activity): ImageLoader = imageLoaderFor(activity)
}
