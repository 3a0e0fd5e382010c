/*
 * Declares one Retrofit suspend call that fetches configuration. It identifies the client by
 * issuer app id, library and app versions, and OS name and version, all sent as query parameters.
 */
package ch.melrivel.scheme.sdk.retrofit.api

import ch.melrivel.scheme.sdk.retrofit.model.ConfigsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OSTypeInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationNetworkService {
    @GET("configurationservice/v2/configs")
    suspend fun getConfigurations(
        @Query("issuerAppId") issuerAppId: String,
        @Query("clientTwlVersion") clientTwlVersion: String,
        @Query("clientAppVersion") clientAppVersion: String,
        @Query("clientOSName") clientOSName: OSTypeInfo,
        @Query("clientOSVersion") clientOSVersion: String,
    ): Response<ConfigsResponseInfo?>
}
