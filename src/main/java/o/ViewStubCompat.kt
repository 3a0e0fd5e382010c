/*
 * Builds a getCameraXConfig from parameters, a feature map and typed arguments, and keeps a
 * per-class cache of setLayoutResource objects. createConfig maps each argument by its variance to
 * a CameraEventCallback, or falls back to the feature map's entry at the same index.
 * OnInflateListener keeps weak references in a map keyed by class name, so entries whose referent
 * has been collected are rebuilt on the next lookup.
 */
package o

import java.lang.ref.WeakReference
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.pcollections.MapEntry

internal object ViewStubCompat {
    @JvmStatic
    fun createConfig(
        parameters: getSessionCaptureCallback,
        featureInfoMap: insertAllOptions,
        arguments: List<TooltipCompatHandler>,
        variadic: Boolean,
    ): getCameraXConfig {
        // When an argument has no variance, the entry at its index is read here, so this list
        // needs at least as many entries as such arguments reach.
        val chunkedArguments = featureInfoMap.extraCallback()
        return SplashScreenVersion.extraCallback(
            parameters,
            featureInfoMap,
            arguments.mapIndexed { index, argument ->
                val argumentType = (argument.ICustomTabsCallback as `ArchTaskExecutor$2`?)?.ICustomTabsCallback
                // When a variance is set, argumentType must be non-null, or the !! below throws a
                // NullPointerException.
                when (argument.extraCallback) {
                    KVariance.INVARIANT -> CameraEventCallback(
                        Variance.INVARIANT, argumentType!!
                    )

                    KVariance.IN -> CameraEventCallback(Variance.IN_VARIANCE, argumentType!!)
                    KVariance.OUT -> CameraEventCallback(Variance.OUT_VARIANCE, argumentType!!)
                    // Without a variance the entry at the same index is used
                    null -> getCaptureRequestTag(chunkedArguments[index])
                }
            },
            // Passed as given by [variadic]
            variadic
        )
    }


    object OnInflateListener {
        private var cache = setLinearZoom.ICustomTabsCallback<String, Any?>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> resourceFor(c: Class<T>): setLayoutResource<T> {
            // The class name is the key; a bucket is found by its hash code, and then entries are
            // matched by the full name.
            val hash = c.name

            // Entries stored under the hash code of the class name
            var entries = cache.extraCallback.ICustomTabsCallback.ICustomTabsCallback(hash.hashCode()) as setPreviewAspectRatio<*>?
            if (entries == null) {
                entries = setPreviewAspectRatio.ICustomTabsCallback<Any?>()
            }
            var cached: Any? = null
            // Walks the chain through onMessageChannelReady while entries.ICustomTabsCallback is
            // above zero, and stops at the first entry whose key equals the name.
            while (entries != null && entries.ICustomTabsCallback > 0) {
                val entry = entries.extraCallback as MapEntry<*, *>
                if (entry.key == hash) {
                    cached = entry.value
                    break
                }
                entries = entries.onMessageChannelReady
            }


            // A cached value is either a single WeakReference or an array of them; a hit needs a
            // live referent whose extraCallbackWithResult is this exact Class, not just one with
            // the same name.
            when (val maybeRef = cached) {
                is WeakReference<*> -> {
                    val resource = maybeRef.get() as setLayoutResource<T>?
                    if (resource != null && resource.extraCallbackWithResult == c) {
                        return resource
                    }
                }
                null -> Unit
                else -> {
                    val refs = maybeRef as Array<WeakReference<*>>
                    for (ref in refs) {
                        val resource = ref.get() as setLayoutResource<T>?
                        if (resource != null && resource.extraCallbackWithResult == c) {
                            return resource
                        }
                    }

                    // On a miss in the array, a copy one slot longer is made, e.g. two dead refs
                    // become three slots with the new resource at index 2, and it is stored back
                    // under the name.
                    val length = refs.size
                    val refArray = arrayOfNulls<WeakReference<*>>(length + 1)
                    System.arraycopy(maybeRef, 0, refArray, 0, length)
                    val resource: setLayoutResource<T> = setLayoutResource(c)
                    refArray[length] = WeakReference(resource)
                    cache = cache.onMessageChannelReady(hash, refArray)
                    return resource
                }
            }

            // Reached when nothing is cached or a single ref misses; the single ref is then
            // replaced by a fresh one.
            val resource: setLayoutResource<T> = setLayoutResource(c)
            cache = cache.onMessageChannelReady(hash, WeakReference(resource))
            return resource
        }
    }
}
