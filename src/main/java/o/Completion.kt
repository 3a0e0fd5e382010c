/*
 * Callback with a single onComplete notification that takes no arguments and returns nothing.
 */
package o

interface Completion {
    fun onComplete()
}
