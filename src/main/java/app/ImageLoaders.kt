package app

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import o.ImageLoader

/** The request options every configured loader starts from ([GlideImageLoaderProvider]). */
typealias ImageRequestDefaults = o.RequestOptions

/** Hands out image loaders tied to a fragment, an activity or a view, plain or with the shared defaults. */
interface ImageLoaderProvider {
    fun configuredLoaderFor(fragment: Fragment): ConfiguredImageLoader

    fun configuredLoaderFor(activity: Activity): ConfiguredImageLoader

    fun loaderFor(fragment: Fragment): ImageLoader

    fun loaderFor(activity: Activity): ImageLoader

    fun loaderFor(view: View): ImageLoader
}

/** A loader whose requests take the shared defaults. */
interface ConfiguredImageLoader {
    val loader: ImageLoader
}

class DefaultConfiguredImageLoader(defaults: ImageRequestDefaults, override val loader: ImageLoader) : ConfiguredImageLoader {
    init {
        loader.options = defaults.copy()
    }
}
