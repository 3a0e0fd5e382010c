/*
 * Records console log entries at six levels, from verbose to assert, into the log store of the
 * shared SelletroFeedback instance. Each function reads SelletroFeedback.shared first. If it is
 * null, the function prints a notice to standard output and drops the entry, so calls made before
 * initialization are lost rather than queued. Otherwise any throwable becomes formatted stacktrace
 * text, the message goes through trimmedForLogEntry, and a ConsoleLog with the matching level is
 * appended. The six functions differ only in level and notice wording.
 */
package com.selletro.feedback

import com.selletro.selletro_core.formattedStacktrace
import com.selletro.selletro_core.logging.ConsoleLog
import com.selletro.selletro_core.utils.trimmedForLogEntry

/**
 * The tag and throwable are optional; with no throwable the entry's stacktrace is null.
 */
fun SelletroFeedback.Log.v(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    // Reading shared once into a local means the rest of the call uses that one instance even if
    // shared is later reassigned.
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to verbose logging will be ignored until SelletroFeedback is initialized")
        return
    }

    // Only the formatted text is kept, not the Throwable object, so the entry holds no reference
    // to the exception.
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.VERBOSE,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    // The entry goes only to logStore; nothing here writes to the platform log.
    feedback.logStore.append(log)
}

fun SelletroFeedback.Log.d(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to debug logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.DEBUG,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    feedback.logStore.append(log)
}

/**
 * Same flow as v, tagged INFO.
 */
fun SelletroFeedback.Log.i(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to info logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.INFO,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    feedback.logStore.append(log)
}

fun SelletroFeedback.Log.w(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to warn logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.WARNING,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    feedback.logStore.append(log)
}

/**
 * Same flow as v, tagged ERROR.
 */
fun SelletroFeedback.Log.e(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to error logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.ERROR,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    feedback.logStore.append(log)
}

/**
 * This only appends an ASSERT-level entry like the others; it does not throw or stop execution.
 */
fun SelletroFeedback.Log.a(
    message: String,
    tag: String? = null,
    throwable: Throwable? = null
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to assert logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val stacktrace = throwable?.formattedStacktrace()
    val log = ConsoleLog(
        level = ConsoleLog.Level.ASSERT,
        message = message.trimmedForLogEntry(),
        tag = tag,
        throwable = stacktrace
    )
    feedback.logStore.append(log)
}
