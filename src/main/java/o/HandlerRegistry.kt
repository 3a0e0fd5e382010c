package o

/**
 * Adds readiness, the handler list and saved state to Registry.
 */
interface HandlerRegistry : Registry {

    fun isReady(): Boolean

    fun handlers(): List<RegisteredHandler>

    fun savedState(): RegistryState

}
