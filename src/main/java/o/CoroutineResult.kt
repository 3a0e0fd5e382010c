/*
 * Pairs a result with a throwable; both are nullable, and nothing here requires exactly one to be
 * set.
 */
package o

data class CoroutineResult<T>(
    val result: T?,
    val throwable: Throwable?
)
