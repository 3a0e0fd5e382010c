package o

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Hands out loaders and StringResources scoped to an Activity, a Fragment or a View.
 */
interface ImageLoaderProvider {

    /**
     * Returns a  [ImageLoader] for an [Activity].
     */
    fun imageLoaderFor(activity: Activity): ImageLoader

    /**
     * Returns a [ImageLoader] for a [Fragment].
     */
    fun imageLoaderFor(fragment: Fragment): ImageLoader

    /**
     * Returns a [ImageLoader] for a view.
     */
    fun imageLoaderFor(view: View): ImageLoader

    /**
     * Returns [StringResources] for a [Activity].
     */
    fun stringFor(activity: Activity): StringResources

    /**
     * Returns [StringResources] for a [Fragment].
     */
    fun stringFor(fragment: Fragment): StringResources
}
