/*
 * Fills a Response with the bnplPreferences request path and a body whose preferences info is
 * built from false; responseCode is left unchanged.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.BnplPreferencesInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBnplPreferencesResponseInfo

object BnplPreferencesRoute : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) = response.run {
        requestPath = "smartphone/service/v22/privateCustomers/bnplPreferences"

        body = GetBnplPreferencesResponseInfo(
            BnplPreferencesInfo(false)
        )
    }
}
