package common

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Gives a screen its asset image loader.
 */
interface ImageLoaderFactory {
    fun create(activity: Activity): AssetImageLoader

    /** A loader whose requests follow the fragment's lifecycle. */
    fun create(fragment: Fragment): AssetImageLoader

    /** A request that loads an image by its address, following the fragment's lifecycle. */
    fun createRequest(fragment: Fragment): ImageRequest =
        ImageRequest { uri, imageView -> Glide.with(fragment).load(uri).into(imageView) }
}
