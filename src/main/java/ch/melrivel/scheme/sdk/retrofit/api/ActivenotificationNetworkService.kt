/*
 * Declares Retrofit suspend calls to two monitoring endpoints of the active-notification service.
 * Each is keyed by a UUID and reports the app's current state as a query parameter.
 */
package ch.melrivel.scheme.sdk.retrofit.api

import ch.melrivel.scheme.sdk.retrofit.model.MonitorPairingResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MonitorUofRegistrationResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentInformationResponseStateInfo
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionRegistrationStateInfo

import java.util.UUID

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ActivenotificationNetworkService {
    /**
     * The extra bnplEligible flag is sent with every pairing check. Response.body() is null for
     * unsuccessful calls, so callers should check the Response first.
     */
    @GET("smartphone/activenotificationservice/v16/monitorPairing")
    suspend fun monitorPairing(
        @Query("pairingUuid") pairingUuid: UUID,
        @Query("appState") appState: PaymentInformationResponseStateInfo,
        @Query("bnplEligible") bnplEligible: Boolean,
    ): Response<MonitorPairingResponseInfo?>

    @GET("smartphone/activenotificationservice/v16/monitorUofRegistration")
    suspend fun monitorUofRegistration(
        @Query("uofConnectionUuid") uofConnectionUuid: UUID,
        @Query("appState") appState: UofConnectionRegistrationStateInfo,
    ): Response<MonitorUofRegistrationResponseInfo?>
}
