/*
 * Trims log text and caps it at 100,000 characters, ending over-long text with an ellipsis.
 */
package com.selletro.selletro_core.utils

private const val maxLogLength: Int = 100_000

internal fun String.trimmingTextOverflow(length: Int): String = when {
        isEmpty() || this.length <= length -> this
        else -> take(length-1) + "…"
    }

internal fun String.trimmedForLogEntry(): String = trim().trimmingTextOverflow(maxLogLength)
