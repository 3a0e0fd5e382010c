package common

import android.app.Activity

/**
 * Gives a screen its asset image loader.
 */
interface ImageLoaderFactory {
    fun create(activity: Activity): AssetImageLoader
}
