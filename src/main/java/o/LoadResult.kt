/*
 * Sealed result with two cases: a failure holding its cause, or empty.
 */
package o

sealed class LoadResult {
    class Failure(val cause: Throwable) : LoadResult()
    object Empty : LoadResult()
}
