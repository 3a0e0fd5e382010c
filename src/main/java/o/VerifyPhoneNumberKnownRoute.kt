/*
 * Fills a Response for the verifyPhoneNumber path, whose string ends in an asterisk, with status
 * 200 and a body whose account check result is KNOWN.
 */
package o

import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.model.AccountCheckWithAttributesResponse

object VerifyPhoneNumberKnownRoute : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) = response.run {
        requestPath = "/private/routing/v1/verifyPhoneNumber*"
        responseCode = 200
        body = AccountCheckWithAttributesResponse().apply {
            accountCheckResult = AccountCheckResult.KNOWN
        }
    }
}
