package o

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field

object VectorEnabledTintResources {

    /**
     * Makes the field and accessors behind a property or accessor accessible; any other kind of
     * callable throws UnsupportedOperationException.
     */
    @JvmStatic
    fun makeAccessible(params: `Toolbar$LayoutParams`<*>) {
        // when takes the first matching branch, and the detectDisplayOptions branch also uses
        // params as a updateToolbarLogo, so it stays above the updateToolbarLogo branch.
        when (params) {
            is detectDisplayOptions<*> -> {
                // Every lookup below may return null; that member is then skipped, not an error.
                val param = params as updateToolbarLogo<*>
                // Backing field of the property
                (createAsync.onMessageChannelReady(param)?.ICustomTabsCallback?.invoke() as Field?)?.apply { isAccessible = true }

                // Getter of the property
                getAppRootView.extraCallbackWithResult(param.getter as copyMarginsFromCompat<*>)?.apply {
                    isAccessible = true
                }
                // Setter of the property
                getAppRootView.extraCallbackWithResult(params.setter as copyMarginsFromCompat<*>)?.apply {
                    isAccessible = true
                }
            }
            is updateToolbarLogo<*> -> {
                // Backing field of the property
                (createAsync.onMessageChannelReady(params)?.ICustomTabsCallback?.invoke() as Field?)?.apply { isAccessible = true }

                // Getter of the property
                getAppRootView.extraCallbackWithResult(params.getter as copyMarginsFromCompat<*>)?.apply {
                    isAccessible = true
                }
            }
            is updateToolbarLogo.ICustomTabsCallback<*> -> {
                // Backing field of the owning property
                (createAsync.onMessageChannelReady(params.extraCallbackWithResult())?.ICustomTabsCallback?.invoke() as Field?)?.apply { isAccessible = true }

                // The accessor itself
                getAppRootView.extraCallbackWithResult(params as copyMarginsFromCompat<*>)?.apply {
                    isAccessible = true
                }
            }
            is detectDisplayOptions.extraCallbackWithResult<*> -> {
                // Backing field of the owning property
                (createAsync.onMessageChannelReady(params.extraCallbackWithResult())?.ICustomTabsCallback?.invoke() as Field?)?.apply { isAccessible = true }

                // The accessor itself
                getAppRootView.extraCallbackWithResult(params as copyMarginsFromCompat<*>)?.apply {
                    isAccessible = true
                }
            }
            is copyMarginsFromCompat<*> -> {
                getAppRootView.extraCallbackWithResult(params)?.apply {
                    isAccessible = true
                }

                // Only a result that is an AccessibleObject is changed; any other value or a null
                // anywhere in the chain is ignored.
                createAsync.onNavigationEvent(params)
                    ?.onNavigationEvent()?.onMessageChannelReady()?.let {
                        if (it is AccessibleObject) it.apply { isAccessible = true } else null
                    }

                getAppRootView.onMessageChannelReady(params)?.apply {
                    isAccessible = true
                }
            }
            else -> throw UnsupportedOperationException("Unknown callable: $params (${params::class.java})")
        }
    }
}
