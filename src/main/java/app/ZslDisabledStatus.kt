/*
 * Reports whether something is disabled, either in general or for a given error, on top of
 * TaskHandle.
 */
package app

interface ZslDisabledStatus : TaskHandle {
    fun isDisabled(): Boolean

    fun isDisabledFor(error: Throwable): Boolean
}
