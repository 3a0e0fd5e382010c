// Replacement for the feedback SDK's e-mail check (the SDK is not served by any registry): whether
// the reporter's address has the form of an e-mail address.
package com.selletro.feedback.utils

import android.util.Patterns

object EmailFormatValidator {
    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
