package o

import ch.melrivel.walletapp.lib.MelrivelLibraryException
import kotlin.reflect.KProperty

/**
 * Holds either UninitializedValue or the computed value, so a null-free T is never confused with
 * "unset".
 */
internal class LazyHolder<T : Any>(private val initializer: () -> T) {
    @Volatile
    private var value: Any? = UninitializedValue

    // Double-checked locking so that the initializer runs at most once
    fun getValue(property: KProperty<*>): T {
        // Fast path without locking; the volatile field makes a published value visible to all
        // threads.
        if (value != UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        synchronized(this) {
            // Checked again under the lock because another thread may have initialized while this
            // one waited.
            if (value == UninitializedValue) {
                value = initializer()
            }

            @Suppress("UNCHECKED_CAST")
            return value as T
        }
    }

    // A value can only be set while none is present yet
    fun setValue(property: KProperty<*>, value: T) {
        // Both checks throw when a value is already present, whether it came from the initializer
        // or an earlier set.
        if (this.value != UninitializedValue) {
            throw MelrivelLibraryException(this.value)
        }
        synchronized(this) {
            if (this.value != UninitializedValue) {
                throw MelrivelLibraryException(this.value)
            }
            this.value = value
        }
    }

}
