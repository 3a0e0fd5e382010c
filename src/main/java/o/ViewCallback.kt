package o

/**
 * Turns an event on an item into a result; StringifyCallback answers with the item's text.
 */
interface ViewCallback {
    fun onEvent(o: Any, v: CallbackContext): Any
}
