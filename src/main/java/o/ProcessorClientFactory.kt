/*
 * Builds a ProcessorClient for Dagger, asking the Context and ProcessorRegistry providers on each
 * get() call instead of holding instances itself.
 */
package o

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ProcessorClientFactory private constructor(
        private val contextProvider: Provider<Context>,
        private val processorRegistryProvider: Provider<ProcessorRegistry>) : Factory<ProcessorClient> {

    override fun get() = ProcessorClient(contextProvider.get(), processorRegistryProvider.get())

    companion object {
        // The constructor is private, so this is the only way to build the factory; @JvmStatic
        // exposes it to Java as a static method.
        @JvmStatic
        fun create(contextProvider: Provider<Context>, processorRegistryProvider: Provider<ProcessorRegistry>) =
                ProcessorClientFactory(contextProvider, processorRegistryProvider)
    }
}
