/*
 * Declares a single Retrofit lookup of cities by postal code.
 */
package ch.melrivel.issuing.walletapp.retrofit.api

import ch.melrivel.issuing.walletapp.retrofit.model.POCodesResponseInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RefdataNetworkService {

  /**
   * An HTTP error arrives as an unsuccessful Response, not an exception.
   */
  @GET("smartphone/service/v1/refdata/poCodes")
  suspend fun getCitiesWithPOCodes(@Query("poCode") poCode: String): Response<POCodesResponseInfo>

}
