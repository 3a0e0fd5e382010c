/*
 * Declares name-keyed callback registration with an enabled flag and reset.
 */
package o

internal interface TintCallbacks<T> {
    val isEnabled: Boolean
    fun reset()
    fun setIntValue(name: String, callback: Int?)
    fun register(name: String, callback: ColorFilterCallback<T>)
}
