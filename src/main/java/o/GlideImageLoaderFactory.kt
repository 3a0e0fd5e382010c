package o

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * The screens' image loader factory: Glide loaders (UiThread) tied to the activity, fragment or
 * view they load for, with their results posted through [handler]; and the strings of that screen.
 */
class GlideImageLoaderFactory(private val handler: Handler) : ImageLoaderFactory {
    override fun imageLoaderFor(activity: Activity): ImageLoader = UiThread(Glide.with(activity) as AppRequestManager, handler)

    override fun imageLoaderFor(fragment: Fragment): ImageLoader = UiThread(Glide.with(fragment) as AppRequestManager, handler)

    override fun imageLoaderFor(view: View): ImageLoader = UiThread(Glide.with(view) as AppRequestManager, handler)

    override fun stringFor(activity: Activity): StringResources = ContextStrings(activity)

    override fun stringFor(fragment: Fragment): StringResources = ContextStrings(fragment.requireContext())

    private class ContextStrings(private val context: Context) : StringResources {
        override fun lookupId(key: String) = context.resources.getIdentifier(key, "string", context.packageName)

        override fun format(stringRes: Int, vararg formatArgs: Any): String = context.getString(stringRes, *formatArgs)

        override fun getString(stringRes: Int): String = context.getString(stringRes)

        override fun getStrings(resourceArray: Int): Array<String> = context.resources.getStringArray(resourceArray)
    }
}
