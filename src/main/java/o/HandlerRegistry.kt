package o

/**
 * Adds readiness, the handler list and saved state to Registry.
 */
interface HandlerRegistry : Registry {

    fun isReady(): Boolean

    fun handlers(): List<RegisteredHandler>

    fun savedState(): RegistryState

    /** An entry made with its number; o.UrlType keeps entry 0 as the default. */
    class Entry(@JvmField val value: Int)

}
