package o

import android.content.Context

object ServiceResolverCache {
    private var resolver: ServiceResolver? = null
    private var provider: Provider? = null

    @JvmStatic
    fun get(context: Context): ServiceResolver =
        resolver ?: resolve(context)

    private fun resolve(context: Context): ServiceResolver {
        // The explicit provider is asked first, then the application context, then a default builder.
        // We synchronize on the whole block so that several threads racing for the first resolve won't
        // each create a separate resolver: only one resolver will be created and shared by all of them.
        synchronized(this) {
            // Re-checked inside the lock because another thread may have stored a resolver after
            // the unlocked read in get.
            return resolver ?: run {
                val explicit = provider?.get()
                if (explicit != null) {
                    explicit
                } else {
                    val appContext = context.applicationContext
                    (appContext as? Provider)?.get() ?: ServiceResolver.Builder(context).build()
                }
            }.also {
                // The provider is dropped once used, so later calls return the cached resolver and
                // never ask it again.
                provider = null
                resolver = it
            }
        }
    }
}
