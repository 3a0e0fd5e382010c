/*
 * Fills a Response with the unload path, status 200 and an EmptyResponse body, so callers get
 * success with no payload.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

object UnloadPrivateCustomersRoute : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) = response.run {
        requestPath = "/smartphone/service/v1/privateCustomers/unload"
        responseCode = 200
        body = EmptyResponse()
    }
}
