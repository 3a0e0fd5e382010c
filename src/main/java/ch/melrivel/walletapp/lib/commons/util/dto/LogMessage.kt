/*
 * Holds one log entry for Gson: the level goes through LogLevelSerializer, the transient throwable
 * is left out, and the timestamp is taken when the object is built.
 */
package ch.melrivel.walletapp.lib.commons.util.dto

import ch.melrivel.walletapp.lib.commons.util.dto.serialization.LogLevelSerializer
import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime

data class LogMessage(
        @JsonAdapter(LogLevelSerializer::class)
        var logLevel: Int,
        var title: String?,
        var message: String,
        var origin: String,
        var stacktrace: String? = null,
        @Transient var throwable: Throwable? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy gets a fresh time.
     */
    val timestamp: DateTime = DateTime.now()

    override fun toString(): String {
        return "LogMessage(logLevel=$logLevel, title=$title, message='$message', origin='$origin', stacktrace=$stacktrace, timestamp=$timestamp)"
    }
}
