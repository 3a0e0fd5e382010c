package o

import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.model.AccountCheckWithAttributesResponse

object VerifyPhoneNumberKnownRoute : Function1<RouteResponse<Any>, Unit> {
    override fun invoke(response: RouteResponse<Any>) = response.run {
        url = "/private/routing/v1/verifyPhoneNumber*"
        statusCode = 200
        body = AccountCheckWithAttributesResponse().apply {
            accountCheckResult = AccountCheckResult.KNOWN
        }
    }
}
