package o

import kotlinx.atomicfu.atomic

/**
 * State of a job that completed exceptionally.
 *
 * @param  cause the exceptional completion cause.
 * @param  handled whether this exception has already been handled.
 */
@Suppress("unused")
internal open class CompletedExceptionally(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Holds 1 when handled, 0 otherwise, stored atomically so concurrent handlers can flip it
     * once.
     */
    @Suppress("UNUSED")
    private val _handled = atomic(if (handled) 1 else 0) // 0 -- not handled, 1 -- handled

    /**
     * Prints the class name and cause.
     */
    public override fun toString(): String = "${classSimpleName(this)}[$cause]"
}
