package o

/**
 * Registers the device's push token with the backend (o.DeviceRegistrar); the callback hears the
 * token once the backend has answered (o.TokenResponseHandler).
 */
internal interface Registrar {

    fun register(pushToken: String, callback: Callback)

    interface Callback {
        fun onRegistered(token: String)
    }
}
