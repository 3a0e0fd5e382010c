/*
 * Declares a string check, a readiness query and an event hook.
 */
package common

interface ValueChecker {
    fun check(str: String): Boolean

    fun isReady(): Boolean

    fun onEvent()

    companion object
}
