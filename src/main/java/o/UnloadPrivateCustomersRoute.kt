package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse

object UnloadPrivateCustomersRoute : Function1<RouteResponse<Any>, Unit> {
    override fun invoke(response: RouteResponse<Any>) = response.run {
        url = "/smartphone/service/v1/privateCustomers/unload"
        statusCode = 200
        body = EmptyResponse()
    }
}
