/*
 * Builds a ContextServiceClient for Dagger, asking the Context and ContextService providers on
 * each get() call instead of holding instances itself.
 */
package o

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ContextServiceClientFactory private constructor(
        private val contextProvider: Provider<Context>,
        private val contextServiceProvider: Provider<ContextService>) : Factory<ContextServiceClient> {

    override fun get() = ContextServiceClient(contextProvider.get(), contextServiceProvider.get())

    companion object {
        // The constructor is private, so this is the only way to build the factory; @JvmStatic
        // exposes it to Java as a static method.
        @JvmStatic
        fun create(contextProvider: Provider<Context>, contextServiceProvider: Provider<ContextService>) =
                ContextServiceClientFactory(contextProvider, contextServiceProvider)
    }
}
