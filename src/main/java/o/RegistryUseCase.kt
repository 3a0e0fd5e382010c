package o

/** Registers what the more menu needs before its first state is built. */
interface RegistryUseCase {
    fun register()
}
