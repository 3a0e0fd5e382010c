/*
 * Classifies a field's text as empty, incorrect or correct against a regular expression, and turns
 * that state into an optional error message.
 */
package ch.melrivel.payment.ui.activities.common

import java.util.regex.Pattern

enum class FieldValidationState {
    CORRECT,
    EMPTY,
    INCORRECT,
    UNCHECKED;

    fun getErrorMessageForState(emptyMessage: String? = null, incorrectMessage: String? = null): String? {
        return when(this) {
            EMPTY -> emptyMessage
            INCORRECT -> incorrectMessage
            // Only EMPTY and INCORRECT can yield a message, and only when the caller passes one.
            CORRECT, UNCHECKED -> null
        }
    }

    companion object {
        fun validateRegex(value: String?, regex: String): FieldValidationState {
            return when {
                // The null or empty check runs first, so the pattern only sees non-empty text and
                // must match all of it, not just part.
                value.isNullOrEmpty() -> EMPTY
                !regex.toRegex().matches(value) -> INCORRECT
                else -> CORRECT
            }
        }

        fun validatePattern(value: String?, pattern: Pattern): FieldValidationState {
            return when {
                value.isNullOrEmpty() -> EMPTY
                !pattern.matcher(value).matches() -> INCORRECT
                else -> CORRECT
            }
        }
    }
}
