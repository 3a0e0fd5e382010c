package o

import java.util.ServiceLoader

import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * The fast loader is used unless the system property is set to something other than "true".
 */
private val useFastServiceLoader: Boolean =
    readSystemProperty(
        "kotlinx.coroutines.fast.service.loader"
    )?.toBoolean() ?: true

internal val mainDispatcher: MainDispatcher = loadMainDispatcher()

private fun loadMainDispatcher(): MainDispatcher {
    return try {
        val factories = if (useFastServiceLoader) {
            // Loading MainDispatcherFactory via fast service loading mechanism
            FastFactoryLoader.loadMainDispatcherFactories()
        } else {
            ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()
        }
        // Only the factory with the highest loadPriority is tried. With no factory, or when it
        // returns null, a missing-dispatcher placeholder is used.
        factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories)
            ?: MissingMainDispatcher(null, null)
    } catch (e: Throwable) {
        // Any failure while loading falls back to a dispatcher that keeps the cause
        MissingMainDispatcher(e, null)
    }
}
