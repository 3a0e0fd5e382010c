package o

/**
 * The session callbacks that are handed to a session's owner (see o.ReflectiveCallback; o.LifecycleContainer
 * implements them with empty bodies, the missing name o.LifecycleOwners it declares); the
 * start presenter passes one to the reflective cash-app check.
 */
interface setOwners {
    fun extraCallback()

    fun extraCallbackWithResult(value: String?, extra: String?)

    fun extraCallback(fontRequest: String?)

    fun extraCallbackWithResult(name: String?)

    fun onMessageChannelReady(event: String?)

    fun onNavigationEvent(type: String?)
}
