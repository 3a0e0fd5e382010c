/*
 * Read-only holder that exposes a value of T and a flag telling whether that value has been
 * initialized.
 */
package app

interface LazyValue<out T> {
    val value: T
    val isInitialized: Boolean
}
