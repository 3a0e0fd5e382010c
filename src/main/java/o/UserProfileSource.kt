/*
 * Suspending source of the user profile, returning a profile or error response result.
 */
package o

import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

interface UserProfileSource {
    suspend fun fetchUserProfile(): ApiResult<UserProfileResponseInfo, ErrorResponseInfo>
}
