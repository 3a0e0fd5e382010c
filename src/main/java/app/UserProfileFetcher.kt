package app

import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * Fetches the user's pay-later profile from the backend.
 */
interface UserProfileFetcher {
    suspend fun fetchUserProfile(): BnplResult<UserProfileResponseInfo, ErrorResponseInfo>
}
