/*
 * Returns the event object's toString; a non-DisplayItem object makes the cast throw.
 */
package o

class StringifyCallback : ViewCallback {
    override fun onEvent(o: Any, v: CallbackContext): Any {
        return (o as DisplayItem).toString()
    }
}
