package o

import ch.melrivel.scheme.sdk.retrofit.model.BnplPreferencesInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBnplPreferencesResponseInfo

object BnplPreferencesRoute : Function1<RouteResponse<Any>, Unit> {
    override fun invoke(response: RouteResponse<Any>) = response.run {
        url = "smartphone/service/v22/privateCustomers/bnplPreferences"

        body = GetBnplPreferencesResponseInfo(
            BnplPreferencesInfo(false)
        )
    }
}
