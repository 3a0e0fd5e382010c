/*
 * Dagger factory: get builds a fresh ApplicationSession on each call, while create returns one
 * shared factory, made lazily in InstanceHolder.
 */
package o

import dagger.internal.Factory

class ApplicationSessionProvider : Factory<ApplicationSession> {
    override fun get(): ApplicationSession = ApplicationSession()

    private object InstanceHolder {
        val INSTANCE = ApplicationSessionProvider()
    }

    companion object {
        @JvmStatic
        fun create(): ApplicationSessionProvider = InstanceHolder.INSTANCE
    }
}
