package o

/**
 * Keeps the security library's dialog delegates a screen registers: a registered delegate is the
 * one the library's PIN and lock dialogs are shown through, until the screen unregisters it.
 */
interface SecurityUIService {
    fun register(delegate: DialogDelegate)
    fun unregister(delegate: DialogDelegate)
}
