/*
 * Shared object with four logging methods; each body is empty, so calls have no effect.
 */
package com.belritra.datacapture.core.internal.module.log

internal object Logger {

    fun logDebug(message: String) {
    }

    fun logException(e: Exception) {
    }

    fun log(message: String) {
    }

    fun logError(message: String, e: Exception) {
    }
}
