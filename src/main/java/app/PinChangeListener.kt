package app

/**
 * Told the outcome of a PIN change by the PinChangeService it is registered on.
 */
interface PinChangeListener {
    fun onPinChangeFailed(pin: Throwable)
    fun onPinChanged(pinKey: String, message: String)
    fun onPinChangeError(pin: Throwable)
    fun onPinChangeMessage(pin: String)
}
