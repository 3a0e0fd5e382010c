@file:JvmName("ViewText")

package o

import kotlin.LazyThreadSafetyMode
import kotlin.SafePublicationLazyImpl
import kotlin.SynchronizedLazyImpl
import kotlin.UnsafeLazyImpl

/**
 * Creates an instance of [LazyValue] that uses the given [initializer] and the thread-safety mode of the receiver.
 */
public fun <T> LazyThreadSafetyMode.createLazy(initializer: ValueInitializer<out T>): LazyValue<T> = run {
    // Each mode maps to a lazy with matching guarantees: lock, racing initializers with one
    // published result, or no thread safety.
    when (this) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}
