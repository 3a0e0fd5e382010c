package app

import ch.melrivel.payment.sc.ui.helpers.STATUS

/**
 * Only status is required; token is private, yet as a constructor property it still counts in
 * equals, hashCode, toString and copy.
 */
data class CustomAppSwitchResults(
    /**
     * The state of the redirect.
     */
    var state: String? = null,
    /**
     * The error code that may be received from the partner application.
     */
    var code: String? = null,
    /**
     * The token that can be exchanged against the auto registration status.
     */
    private var token: String? = null,

    /**
     * The error message received from the partner application.
     */
    var error: String? = null,

    var status: STATUS,
)
