/*
 * Declares suspending calls to read and update BnplPreferences, each returning an ApiResult typed
 * with ErrorResponseInfo; the update carries Unit on success.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBnplPreferencesResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateBnplPreferencesRequestInfo

interface BnplPreferencesApi {
    suspend fun updateBnplPreferences(request: UpdateBnplPreferencesRequestInfo): ApiResult<Unit, ErrorResponseInfo>
    suspend fun getBnplPreferences(): ApiResult<GetBnplPreferencesResponseInfo, ErrorResponseInfo>
}
