/*
 * Renders a throwable as indented text: first its string, then one "at" line per frame, then its
 * suppressed throwables and its cause, each rendered by the same function.
 */
package com.selletro.selletro_core

fun Throwable.formattedStacktrace(includeExceptionMessage: Boolean = true, baseIndent: String = ""): String {
    val builder = StringBuilder()
    var indent = baseIndent

    if (includeExceptionMessage) {
        builder.append("${indent}${this.toString()}\n\n")
        indent += "\t"
    }

    stackTrace.forEach { stackTraceElement ->
        builder.append("${indent}at $stackTraceElement\n")
    }

    suppressed?.forEach { suppressedThrowable ->
        builder.append("${indent}\tSuppressed: ")
        // Suppressed entries go one tab deeper, but the cause below keeps the current indent, so
        // the frames of a long cause chain stay at one depth.
        builder.append(suppressedThrowable.formattedStacktrace(includeExceptionMessage, "$indent\t"))
    }

    cause?.let { throwable ->
        builder.append("${indent}Caused by: ")
        builder.append(throwable.formattedStacktrace(includeExceptionMessage, indent))
    }

    return builder.toString()
}
