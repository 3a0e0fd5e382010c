/*
 * Builds image loaders tied to a Fragment, Activity or View through Glide.with, and each loader
 * wraps the resulting request manager together with the shared Handler. The configured variants
 * reuse loaderFor and layer imageDefaults on top. Every call returns a new wrapper, and only the
 * Glide request manager inside it depends on the given owner.
 */
package app

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import com.bumptech.glide.Glide
import javax.inject.Inject
import o.AppRequestManager as GlideRequests
import o.ImageLoader
import o.UiThread as GlideImageLoader

@ApplicationScoped
class GlideImageLoaderProvider @Inject constructor(private val imageDefaults: ImageRequestDefaults, private val handler: Handler) : ImageLoaderProvider {
    override fun configuredLoaderFor(fragment: Fragment): ConfiguredImageLoader = DefaultConfiguredImageLoader(imageDefaults, loaderFor(fragment))

    override fun configuredLoaderFor(activity: Activity): ConfiguredImageLoader = DefaultConfiguredImageLoader(imageDefaults, loaderFor(activity))

    /**
     * The cast throws ClassCastException if Glide.with returns a manager that is not a
     * GlideRequests.
     */
    override fun loaderFor(fragment: Fragment): ImageLoader = GlideImageLoader(Glide.with(fragment) as GlideRequests, handler)

    override fun loaderFor(activity: Activity): ImageLoader = GlideImageLoader(Glide.with(activity) as GlideRequests, handler)

    override fun loaderFor(view: View): ImageLoader = GlideImageLoader(Glide.with(view) as GlideRequests, handler)
}
