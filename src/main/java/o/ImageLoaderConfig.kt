package o

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import javax.inject.Inject

/**
 * The image loader factory that UtilityModule binds: Glide loaders (UiThread) whose requests start,
 * stop and end with the activity or fragment they are made for (a view's with the app), and the
 * strings of that host.
 */
class ImageLoaderConfig @Inject constructor() : ImageLoaderFactory {

    override fun imageLoaderFor(activity: Activity): ImageLoader =
        loader(activity, (activity as? LifecycleOwner) ?: ProcessLifecycleOwner.get())

    override fun imageLoaderFor(fragment: Fragment): ImageLoader = loader(fragment.requireContext(), fragment)

    override fun imageLoaderFor(view: View): ImageLoader = loader(view.context, ProcessLifecycleOwner.get())

    override fun stringFor(activity: Activity): StringResources = ContextStrings(activity)

    override fun stringFor(fragment: Fragment): StringResources = ContextStrings(fragment.requireContext())

    private fun loader(context: Context, owner: LifecycleOwner): ImageLoader = UiThread(
        AppRequestManager(Glide.get(context), HostLifecycle(owner), { emptySet() }, context),
        Handler(Looper.getMainLooper()),
    )

    /** The host's lifecycle as Glide's request manager follows it. */
    private class HostLifecycle(private val owner: LifecycleOwner) : Lifecycle {
        private val observers = HashMap<LifecycleListener, DefaultLifecycleObserver>()

        override fun addListener(listener: LifecycleListener) {
            val observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = listener.onStart()
                override fun onStop(owner: LifecycleOwner) = listener.onStop()
                override fun onDestroy(owner: LifecycleOwner) = listener.onDestroy()
            }
            observers[listener] = observer
            owner.lifecycle.addObserver(observer)
        }

        override fun removeListener(listener: LifecycleListener) {
            observers.remove(listener)?.let(owner.lifecycle::removeObserver)
        }
    }

    /** The app's strings by id or by key name (a key the app has no string for is 0). */
    class ContextStrings(private val context: Context) : StringResources {
        override fun lookupId(key: String): Int = context.resources.getIdentifier(key, "string", context.packageName)

        override fun format(stringRes: Int, vararg formatArgs: Any): String = context.getString(stringRes, *formatArgs)

        override fun getString(stringRes: Int): String = context.getString(stringRes)

        override fun getStrings(resourceArray: Int): Array<String> = context.resources.getStringArray(resourceArray)
    }
}
