package o

import android.content.Context
import javax.inject.Provider

class ProcessorClientFactory private constructor(
        private val contextProvider: Provider<Context>,
        private val processorRegistryProvider: Provider<ProcessorRegistry>) : ProviderFactory<ProcessorClient> {

    /**
     * Each call builds a new ProcessorClient and pulls fresh values from both providers, so any
     * scoping comes from those providers.
     */
    override fun get() = ProcessorClient(contextProvider.get(), processorRegistryProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>, processorRegistryProvider: Provider<ProcessorRegistry>) =
                ProcessorClientFactory(contextProvider, processorRegistryProvider)
    }
}
