package o

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The image loader provider under the name the screens inject it by.
 */
interface ImageLoaderFactory : ImageLoaderProvider {
    /** The image loader of [activity]. */
    fun create(activity: Activity): ImageLoader = imageLoaderFor(activity)

    /** The image loader of [fragment]. */
    fun create(fragment: Fragment): ImageLoader = imageLoaderFor(fragment)

    /** The loader of scheme assets (logos ...) of [fragment]. */
    fun createAssetLoader(fragment: Fragment): AssetLoader = create(fragment)
}
