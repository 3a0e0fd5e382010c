package ch.melrivel.issuing.walletapp.retrofit.api

import ch.melrivel.issuing.walletapp.retrofit.model.AuthenticationRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.AuthenticationResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PINResetRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.RefreshRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UpdateSmartphoneStatusInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

/**
 * Functions to get a JWT via a PIN authentication process.
 */
interface PaymentAuthenticationNetworkService {


  /**
   * User authentication via PIN
   */
  @POST("tokens/v2/jwt/{usertype}")
  suspend fun authenticate(
    @Path("usertype") usertype: String,
    @Body body: AuthenticationRequestInfo,
  ): Response<AuthenticationResponseInfo>


  /**
   * Retrieve new jwt token
   */
  @PUT("tokens/v2/jwt/{usertype}")
  suspend fun refreshToken(
    @Path("usertype") usertype: String,
    @Body body: RefreshRequestInfo,
  ): Response<AuthenticationResponseInfo>


  /**
   * Reset the user’s PIN
   */
  @PUT("users/v2/{user-uuid}/resetPin")
  suspend fun resetPin(
    @Path("user-uuid") userUUID: UUID,
    @Body body: PINResetRequestInfo,
  ): Response<Unit>



  /**
   * Updates the user’s device status.
   */
  @PUT("users/v2/{user-uuid}/smartphone")
  suspend fun updateUserDevice(
    @Path("user-uuid") userUUID: UUID,
    @Body body: UpdateSmartphoneStatusInfo,
  ): Response<Unit>

}
