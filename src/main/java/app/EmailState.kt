/*
 * Models an email step as a sealed set of states: a pay-later summary with the email, an amount
 * and two flags, a backend communication error, and an error with optional response info.
 */
package app

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

import java.math.BigDecimal

internal sealed class EmailState(open val email: String?) {

    /**
     * Every field has a default, so PayLaterSummaryData() gives an empty email, a zero amount and
     * both flags false.
     */
    data class PayLaterSummaryData internal constructor(
        override val email: String = "",
        val amount: BigDecimal = BigDecimal.ZERO,
        internal val registered: Boolean = false,
        internal val isLoading: Boolean = false
    ) : EmailState(email)

    // The email is kept by the error state itself; the base state gets none.
    data class CommunicationError internal constructor(
        override val email: String?,
        internal val backendModuleError: BackendModuleError
    ) : EmailState(null)

    /**
     * The response info is private, so code outside this class cannot read it.
     */
    data class Error internal constructor(
        override val email: String?,
        private val errorResponseInfo: ErrorResponseInfo?
    ) : EmailState(null)
}
