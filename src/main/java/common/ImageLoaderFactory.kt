package common

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Gives a screen its asset image loader.
 */
interface ImageLoaderFactory {
    fun create(activity: Activity): AssetImageLoader

    /** A loader whose requests follow the fragment's lifecycle. */
    fun create(fragment: Fragment): AssetImageLoader
}
